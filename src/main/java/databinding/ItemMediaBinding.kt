package databinding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of item_media, one creation in the creations list, built by MediaAdapter from its own look-ups
 * (the merged row binding's form with tag 2): blurred backdrop, the image and the video badge (overlay).
 */
class ItemMediaBinding(
    private val rootView: ConstraintLayout,
    @JvmField val backdrop: ImageView,
    @JvmField val image: ImageView,
    @JvmField val overlay: ImageView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
