package app.ui.actions

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.data.ActivityContext
import com.google.android.gms.ads.nativead.NativeAd
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment

/**
 * Fills both home ad slots with the same ad; mode 0 uses the NATIVE_7B style, and any other mode
 * uses the banner style.
 */
class HomeNativeAdAction(
    private val ad: NativeAd,
    private val context : ActivityContext,
    private val fragment : HomeFragment,
    private val mode: Int
) : () -> Unit {

    /**
     * binding!! throws if the fragment's view is gone, so this may run only while the view exists.
     */
    override fun invoke() {
        when (mode)
        {
            0 ->
            {
                NativeAdPreloader.populateNativeAdView(
                    ad = ad,
                    context = context,
                    nativeContainer = fragment.binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout,
                    admobNativeContainer = fragment.binding!!.nativeAdLayout.admobNativeContainerMain as FrameLayout,
                    style = NativeAdStyle.NATIVE_7B, containerName = "homeAd"
                )

                // Both slots share the containerName "homeAd", so anything keyed by that name
                // cannot tell them apart.
                NativeAdPreloader.populateNativeAdView(
                    ad = ad,
                    context = context,
                    nativeContainer = fragment.binding!!.secondNativeAdLayout.nativeContainerMain as ConstraintLayout,
                    admobNativeContainer = fragment.binding!!.secondNativeAdLayout.admobNativeContainerMain as FrameLayout,
                    style = NativeAdStyle.NATIVE_7B, containerName = "homeAd"
                )
            }

            else ->
            {
                NativeAdPreloader.populateNativeAdView(
                    ad = ad,
                    context = context,
                    nativeContainer = fragment.binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout,
                    admobNativeContainer = fragment.binding!!.nativeAdLayout.admobNativeContainerMain as FrameLayout,
                    style = NativeAdStyle.NATIVE_BANNER, containerName = "homeAd"
                )

                NativeAdPreloader.populateNativeAdView(
                    ad = ad,
                    context = context,
                    nativeContainer = fragment.binding!!.secondNativeAdLayout.nativeContainerMain as ConstraintLayout,
                    admobNativeContainer = fragment.binding!!.secondNativeAdLayout.admobNativeContainerMain as FrameLayout,
                    style = NativeAdStyle.NATIVE_BANNER, containerName = "homeAd"
                )
            }

        }

    }
}
