/*
 * Carries the video-swap layout's views, each supplied ready-made to the constructor, since no
 * inflate or bind is defined here. A caller must find every view first and pass them in parameter
 * order.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ads.nativead.NativeAdBinding

/** View binding of fragment_video_swap (VideoSwapFragment); the second names are the ones its actions read. */
class FragmentVideoSwapBinding(
    private val rootView: ConstraintLayout,
    @JvmField val btnGallery: ImageFilterView,
    @JvmField val btnVideoSwap: ConstraintLayout,
    @JvmField val icWatchAd: ImageView,
    @JvmField val ivResultImage: ImageFilterView,
    @JvmField val templateImage: ImageFilterView,
    @JvmField val ivBack: ImageView,
    @JvmField val btnCamera: ImageView,
    @JvmField val ivTooltip: ImageView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val ivSourceImage: ImageFilterView,
    @JvmField val selectedSourceBorder: View,
    @JvmField val selectedSourceBorderBlue: View,
    @JvmField val ivTargetImage: ImageFilterView,
    @JvmField val selectedTargetBorder: View,
    @JvmField val rvItems: RecyclerView,
    @JvmField val tvSwapCounter: TextView,
    @JvmField val tvWatchAnAd: TextView,
    @JvmField val tvTooltip: TextView,
    @JvmField val nativeAdBinding: NativeAdBinding,
    @JvmField val viewSeparator: View,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * Computed getters, not stored copies: each call reads the field, and each type is inferred
     * from it. So btnSwap is a ConstraintLayout, ivSelectedSource an ImageFilterView and
     * progressText a TextView.
     */
    val btnSwap get() = btnVideoSwap
    val ivSelectedSource get() = ivSourceImage
    val progressText get() = tvSwapCounter
}
