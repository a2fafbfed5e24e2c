package app.ui.actions

import app.ads.NativeAdCallback
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.base.BaseActivity
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The home screen's holder for the home ad it asked to load: fills both home slots when the ad arrives (kind 8 in the
 * native template, any other kind as a banner) and hides them if it fails.
 */
class HomeNativeAdCallback(private val kind: Int, private val fragment: HomeFragment, private val activity: BaseActivity) : NativeAdCallback {
    override fun onHomeHolderAdLoaded(ad: NativeAd?) {
        if (ad != null && fragment.binding != null) UiHelpers.invokeSafely(HomeNativeAdAction(ad, activity, fragment, if (kind == 8) 0 else 1))
    }
    override fun onHomeHolderAdFailed(message: String?) {
        if (fragment.binding != null) UiHelpers.invokeSafely(HomeFragmentAction(fragment, 7))
    }
}
