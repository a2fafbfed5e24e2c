/*
 * Fills the home screen's two native ad slots with one already loaded NativeAd, acting as a
 * no-argument callback usable wherever a () -> Unit is expected. The object only holds the ad,
 * context, fragment and mode until invoke runs. Then each slot is passed to
 * NativeAdPreloader.populateNativeAdView together with its ConstraintLayout and FrameLayout
 * containers.
 */
package app.ui.actions

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import android.content.Context as ActivityContext
import com.google.android.gms.ads.nativead.NativeAd
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment

/**
 * mode picks the style for both slots: 0 gives NATIVE_7B, and any other value, such as 1 or -1,
 * gives NATIVE_BANNER.
 */
class HomeNativeAdAction(
    private val ad: NativeAd,
    private val context : ActivityContext,
    private val fragment : HomeFragment,
    private val mode: Int
) : () -> Unit {

    /**
     * fragment.binding is read at call time, so it must be non-null when this runs, or the !!
     * throws NullPointerException. A container of another view type makes the as cast throw
     * ClassCastException.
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
                    adMobNativeContainer = fragment.binding!!.nativeAdLayout.admobNativeContainerMain as FrameLayout,
                    nativeLayout = NativeAdStyle.NATIVE_7B, screenName = "homeAd"
                )

                // The same ad instance also goes into the second slot, and both slots use the
                // screen name "homeAd".
                NativeAdPreloader.populateNativeAdView(
                    ad = ad,
                    context = context,
                    nativeContainer = fragment.binding!!.secondNativeAdLayout.nativeContainerMain as ConstraintLayout,
                    adMobNativeContainer = fragment.binding!!.secondNativeAdLayout.admobNativeContainerMain as FrameLayout,
                    nativeLayout = NativeAdStyle.NATIVE_7B, screenName = "homeAd"
                )
            }

            else ->
            {
                NativeAdPreloader.populateNativeAdView(
                    ad = ad,
                    context = context,
                    nativeContainer = fragment.binding!!.nativeAdLayout.nativeContainerMain as ConstraintLayout,
                    adMobNativeContainer = fragment.binding!!.nativeAdLayout.admobNativeContainerMain as FrameLayout,
                    nativeLayout = NativeAdStyle.NATIVE_BANNER, screenName = "homeAd"
                )

                NativeAdPreloader.populateNativeAdView(
                    ad = ad,
                    context = context,
                    nativeContainer = fragment.binding!!.secondNativeAdLayout.nativeContainerMain as ConstraintLayout,
                    adMobNativeContainer = fragment.binding!!.secondNativeAdLayout.admobNativeContainerMain as FrameLayout,
                    nativeLayout = NativeAdStyle.NATIVE_BANNER, screenName = "homeAd"
                )
            }

        }

    }
}
