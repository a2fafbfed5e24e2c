package ads.nativead

import android.content.Context
import app.ads.NativeAdCallback
import app.locale.UiHelpers
import app.ui.actions.LanguagesFragmentHandler
import app.ui.actions.NativeAdLoader2
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import com.google.android.gms.ads.nativead.NativeAd

/** The languages screen's holder for the language ad it asked to preload: shows the ad when it arrives, hides the slot if it fails. */
class AdCallback(private val fragment: LanguagesFragment, private val context: Context) : NativeAdCallback {
    override fun onLanguageAdLoaded(ad: NativeAd?) {
        if (ad != null && fragment.binding != null) UiHelpers.invokeSafely(NativeAdLoader2(ad, context, fragment, 0))
    }
    override fun onLanguageAdFailed(message: String?) {
        if (fragment.binding != null) UiHelpers.invokeSafely(LanguagesFragmentHandler(fragment, 5))
    }
}
