/*
 * A deferred action that passes an already loaded ad to the preloader's populate call, which fills
 * two containers inside the fragment's bound native-ad layout.
 */
package app.ui.actions

import android.content.Context
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Shows a loaded native ad in the home screen's native ad container,
 * using the style chosen by [index].
 */
class NativeAdBinder(
    @JvmField val ad: NativeAd,
    @JvmField val context: Context,
    @JvmField val owner: HomeFragment2,
    @JvmField val index: Int,
) : () -> Any? {
    /**
     * The binding is read at call time, not at construction, so the fragment's view must still
     * exist then; a null binding throws NullPointerException.
     */
    override fun invoke(): Any? {
        val fragment = owner
        // Index 0 selects NATIVE_6C with an empty last argument; any other index selects NATIVE_7B
        // with "homeAd".
        return when(index) {
            0 -> NativeAdPreloader.populateNativeAdView(
                ad,
                context,
                fragment.binding!!.nativeAdLayout.nativeContainerMain,
                fragment.binding!!.nativeAdLayout.admobNativeContainerMain,
                NativeAdStyle.NATIVE_6C,
                "",
            )

            else -> NativeAdPreloader.populateNativeAdView(
                ad,
                context,
                fragment.binding!!.nativeAdLayout.nativeContainerMain,
                fragment.binding!!.nativeAdLayout.admobNativeContainerMain,
                NativeAdStyle.NATIVE_7B,
                "homeAd",
            )
        }
    }
}
