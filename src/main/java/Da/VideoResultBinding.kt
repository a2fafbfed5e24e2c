/*
 * Holds the already found views of one screen layout and hands its root ConstraintLayout to the
 * ViewBinding contract, with noNetText as a second name for the offline alert text. ivPremium is
 * typed ConstraintLayout here, so callers receive a layout and not an image view.
 */
package Da

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout

/** View binding of fragment_choose_avatar_template (ChooseAvatarTemplateFragment). */
class VideoResultBinding(
    private val rootView: ConstraintLayout,
    @JvmField val allItemsRecyclerView: RecyclerView,
    @JvmField val ivArrow: ImageView,
    @JvmField val ivPremium: ConstraintLayout,
    @JvmField val overlayView: View,
    @JvmField val lockAnimation: LottieAnimationView,
    @JvmField val noNetLayout: ConstraintLayout,
    @JvmField val labelOfflineAlertText: TextView,
    @JvmField val shimmerLayout: ShimmerFrameLayout,
    @JvmField val shimmerLayout2: ShimmerFrameLayout,
    @JvmField val shimmerLayout3: ShimmerFrameLayout,
    @JvmField val whiteStars: ImageView,
) : ViewBinding {
    /**
     * Returns the rootView given to the constructor.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /**
     * Returns the very TextView held in labelOfflineAlertText.
     */
    val noNetText get() = labelOfflineAlertText
}
