/*
 * Forwards to NativeAdPreloader. Both properties delegate to its home ad fields, so reads and
 * writes here change NativeAdPreloader's own values, and both functions pass their arguments
 * through unchanged.
 */
package managers

import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import com.google.android.gms.ads.nativead.NativeAd

/** The home native-ad slot of NativeAdPreloader under the names the home screen reads. */
object NativeAdManager {
    /**
     * Delegating to a property reference reads or writes the target on every access; this object
     * keeps no copy.
     */
    var nativeAd by NativeAdPreloader::homeNativeAd
    var onAdLoaded by NativeAdPreloader::homeAdHolder

    fun loadNativeAd(context: Context, adUnitId: String) = NativeAdPreloader.preloadHomeAd(context, adUnitId)

    fun showNativeAd(ad: NativeAd?, context: Context, container: ConstraintLayout, frame: FrameLayout, style: NativeAdStyle, screenName: String) =
        NativeAdPreloader.populateNativeAdView(ad, context, container, frame, style, screenName)
}
