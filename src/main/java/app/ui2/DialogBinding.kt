package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevex.funswap.R

/** View binding of dialog_delete, the delete confirmation of the creations and saved-viewer screens. */
class DialogBinding(
    private val rootView: ConstraintLayout,
    @JvmField val confirmButton: TextView,
    @JvmField val cancelButton: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    // The buttons under the names the creations screen reads.
    val btnConfirm: TextView get() = confirmButton
    val btnCancel: TextView get() = cancelButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogBinding =
            bind(inflater.inflate(R.layout.dialog_delete, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): DialogBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return DialogBinding(view as ConstraintLayout, find(R.id.confirmButton), find(R.id.cancelButton))
        }
    }
}
