package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevex.funswap.R

/** View binding of layout_button_bar, the top bar of the creations, saved-image and saved-viewer screens. */
class ButtonBarBinding(
    private val rootView: ConstraintLayout,
    @JvmField val ivBack: ImageView,
    @JvmField val btnBack: ImageView,
    @JvmField val backButton: ImageView,
    @JvmField val categoryName: TextView,
    @JvmField val btnShare: ImageView,
    @JvmField val btnSave: ImageView,
    @JvmField val btnHome: ImageView,
    @JvmField val moreButton: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The title under the name the creations back button reads. */
    val tvTitle: TextView get() = categoryName

    /** The title under the name the premium dialog's buy button logs it (as the plan's name). */
    val planText: TextView get() = categoryName

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ButtonBarBinding =
            bind(inflater.inflate(R.layout.layout_button_bar, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): ButtonBarBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ButtonBarBinding(view as ConstraintLayout, find(R.id.ivBack), find(R.id.btnBack), find(R.id.backButton),
                find(R.id.categoryName), find(R.id.btnShare), find(R.id.btnSave), find(R.id.btnHome), find(R.id.moreButton))
        }
    }
}
