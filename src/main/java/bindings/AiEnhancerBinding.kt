/*
 * Binds the saved-creation viewer layout. bind looks up twelve child views by id and passes the
 * button-bar view on to ButtonBarBinding.bind, which binds that bar's own children. The other
 * views are stored as fields. The extra getters are computed aliases of the same views and hold no
 * state of their own.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevex.funswap.R
import databinding.ButtonBarBinding

/** View binding of fragment_show_saved_image, the saved-creation viewer (ShowSavedImageFragment). */
class AiEnhancerBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonBar: ButtonBarBinding,
    @JvmField val secondaryImage: ImageView,
    @JvmField val imageView: ImageFilterView,
    @JvmField val videoView: PlayerView,
    @JvmField val play: ImageView,
    @JvmField val txDuration: TextView,
    @JvmField val txDurationIcon: TextView,
    @JvmField val lock: ImageView,
    @JvmField val unlockButton: TextView,
    @JvmField val shareButton: TextView,
    @JvmField val deleteButton: TextView,
    @JvmField val moreButton: ImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    // Other names the viewer's actions read the picture, the player and the duration under.
    val mainImage: ImageFilterView get() = imageView
    val ivSavedImage: ImageFilterView get() = imageView
    val playerView: PlayerView get() = videoView
    val topPager: PlayerView get() = videoView
    val duration: TextView get() = txDuration
    /**
     * titleText reads through the nested button-bar binding, so it depends on that binding's
     * categoryName view.
     */
    val titleText: TextView get() = buttonBar.categoryName

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AiEnhancerBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AiEnhancerBinding =
            bind(inflater.inflate(R.layout.fragment_show_saved_image, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): AiEnhancerBinding {
            // The type parameter is inferred from the constructor slot each call fills. A view of
            // another type fails there with a ClassCastException, and a missing id throws a
            // NullPointerException that names the resource.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return AiEnhancerBinding(view as ConstraintLayout, ButtonBarBinding.bind(find(R.id.buttonBar)), find(R.id.secondaryImage),
                find(R.id.imageView), find(R.id.videoView), find(R.id.play), find(R.id.txDuration), find(R.id.txDurationIcon),
                find(R.id.lock), find(R.id.unlockButton), find(R.id.shareButton), find(R.id.deleteButton), find(R.id.moreButton))
        }
    }
}
