/*
 * Acts as a no-argument callback that passes a native ad to
 * NativeAdPreloader.populateNativeAdView. It also passes both containers from the fragment's
 * native ad binding, the NATIVE_6C style and an empty last argument.
 */
package app.ui.actions

import android.content.Context
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import ads.nativead.NativeAdBinding
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle

/**
 * Shows the given native ad in the native container of the languages screen.
 */
internal class NativeAdLoader2(
    private val nativeAd: NativeAd,
    private val context: Context,
    private val fragment: LanguagesFragment,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // Both branches call showNativeAd, so the value of mode does not change what happens.
        when (mode) {
            0 -> showNativeAd()
            else -> showNativeAd()
        }
    }

    private fun showNativeAd() {

        // Throws if the fragment's binding is null when the callback runs, or if the binding or
        // its containers are not of the cast types.
        NativeAdPreloader.populateNativeAdView(
            nativeAd,
            context,
            (fragment.binding!!.nativeAdBinding as NativeAdBinding).nativeContainerMain as ConstraintLayout,
            (fragment.binding!!.nativeAdBinding as NativeAdBinding).admobNativeContainerMain as FrameLayout,
            NativeAdStyle.NATIVE_6C,
            ""
        )
    }
}
