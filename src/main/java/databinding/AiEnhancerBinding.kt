package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of fragment_creations, built by CreationsFragment from its own look-ups (the merged binding's
 * creations form): the list, the empty state and one opened image with share and delete.
 */
class AiEnhancerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonBar: ButtonBarBinding,
    @JvmField val bottomLayout: ConstraintLayout,
    @JvmField val bottomView: View,
    @JvmField val creationsRecyclerView: RecyclerView,
    @JvmField val secondActionText: TextView,
    @JvmField val ivNoImages: ImageView,
    @JvmField val ivSavedImage: ImageView,
    @JvmField val actionText: TextView,
    @JvmField val toolbarTitle: TextView,
    @JvmField val tvNothingFound: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The bar under the name the back button reads. */
    val toolbar: ButtonBarBinding get() = buttonBar
}
