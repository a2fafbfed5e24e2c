/*
 * Puts a NativeAd into the SavedImageFragment's native ad containers through
 * NativeAdPreloader.populateNativeAdView when invoked as a no-argument function. The ad, context,
 * fragment and style variant are all fixed at construction.
 */
package app.ui.actions

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import android.content.Context as ActivityContext

class NativeAdLoader(
    private val nativeAd: NativeAd?,
    private val activityContext: ActivityContext,
    private val fragment: SavedImageFragment,
    private val variant: Int
) : () -> Unit {

    override operator fun invoke() {
        // Variant 0 selects NATIVE_7B, and any other value selects NATIVE_6C. Both branches
        // require the fragment's binding and nativeAdBinding to be non-null, or the !! throws. The
        // containers must also be a ConstraintLayout and a FrameLayout, or the casts throw.
        when (variant) {
            0 -> {
                val adBinding = NativeAdPreloader.discardNativeAd
                NativeAdPreloader.populateNativeAdView(
                    nativeAd, activityContext,
                    (fragment.binding!!.nativeAdBinding!!).nativeContainerMain as ConstraintLayout,
                    (fragment.binding!!.nativeAdBinding!!).admobNativeContainerMain as FrameLayout,
                    NativeAdStyle.NATIVE_7B, ""
                )
            }
            else -> {
                val adBinding = NativeAdPreloader.discardNativeAd
                NativeAdPreloader.populateNativeAdView(
                    nativeAd, activityContext,
                    (fragment.binding!!.nativeAdBinding!!).nativeContainerMain as ConstraintLayout,
                    (fragment.binding!!.nativeAdBinding!!).admobNativeContainerMain as FrameLayout,
                    NativeAdStyle.NATIVE_6C, ""
                )
            }
        }
    }
}
