/*
 * Binds the saved-image screen: a nested button-bar binding, preview image and play icon, title
 * and subtitle, two share rows and a nested native-ad binding. bind resolves every id with a local
 * find helper and passes the results straight to the constructor; inflate only inflates and
 * delegates to bind.
 */
package databinding

import ads.nativead.NativeAdBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevex.funswap.R

/** View binding of main_layout, the saved-image screen (SavedImageFragment). */
class MainLayoutBinding(
    private val rootView: ConstraintLayout,
    @JvmField val buttonBar: ButtonBarBinding,
    @JvmField val previewImage: ImageView,
    @JvmField val playIc: ImageView,
    @JvmField val titleText: TextView,
    @JvmField val subtitleText: TextView,
    @JvmField val shareLayout: LinearLayout,
    @JvmField val shareOthersLayout: LinearLayout,
    @JvmField val nativeBinding: NativeAdBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    // Other names the screen's actions read the picture and the ad slot under.
    val imageView: ImageView get() = previewImage
    val savedImage: ImageView get() = previewImage
    val nativeAdBinding: NativeAdBinding get() = nativeBinding

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MainLayoutBinding =
            bind(inflater.inflate(R.layout.main_layout, parent, attachToParent))

        @JvmStatic
        fun bind(view: View): MainLayoutBinding {
            // A null lookup throws a NullPointerException carrying the id's full resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Arguments evaluate left to right, so the first absent id in this order is the one
            // reported; buttonBar and nativeBinding are found as plain views and only then
            // wrapped.
            return MainLayoutBinding(view as ConstraintLayout, ButtonBarBinding.bind(find(R.id.buttonBar)), find(R.id.previewImage),
                find(R.id.playIc), find(R.id.titleText), find(R.id.subtitleText), find(R.id.shareLayout),
                find(R.id.shareOthersLayout), NativeAdBinding.bind(find(R.id.nativeBinding)))
        }
    }
}
