package app.ads

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd

/** Waits for the native container's first layout, then loads the ad sized for its height in dp. */
class ImageSizes(
    private val nativeContainer: ConstraintLayout,
    private val helper: NativeHelper,
    private val adMobContainer: FrameLayout,
    private val nativeIdAd: String?,
    private val nativeAdObject: (NativeAd?) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        nativeContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val heightDp = (nativeContainer.height / nativeContainer.resources.displayMetrics.density).toInt()
        NativeHelper.loadNativeAd(heightDp, helper, adMobContainer, nativeContainer, nativeIdAd, nativeAdObject)
    }
}
