package app.ui.actions

import android.app.AlertDialog
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.messaging.o_2
import ads.nativead.AdAnalytics
import ads.nativead.NativeAdBinding
import app.ads.NativeAdCallback
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.context.ActivityContext

/**
 * Every event is logged, and only readiness and load failure touch the dialog's ad views.
 */
class NativeAdCallbackImpl(
    private val binding: o_2,
    private val dialog: AlertDialog,
    private val adContainer: ActivityContext,
    // Both variants behave the same
    private val variant: Int
) : NativeAdCallback {
    override fun onAdLoadedPreview(ad: NativeAd) {
        AdAnalytics.logAdLoadedPreview()
    }

    override fun onNativeAdReady(ad: NativeAd) {
        AdAnalytics.logNativeAdReady()
        // Only populate the UI if the dialog is currently showing
        if (dialog.isShowing) {
            // binding.d must be a NativeAdBinding, or this cast throws ClassCastException.
            val nativeAdBinding = binding.d as NativeAdBinding
            // NATIVE_7B is used for every variant.
            NativeAdPreloader.populateNativeAdView(
                nativeAd = ad,
                context = adContainer,
                nativeContainer = nativeAdBinding.nativeContainerMain,
                admobContainer = nativeAdBinding.admobNativeContainerMain,
                style = NativeAdStyle.NATIVE_7B,
                ""
            )
            // Cleared only after populating. While the dialog is hidden, languageNativeAd keeps
            // its value.
            NativeAdPreloader.languageNativeAd = null
        }
    }

    /**
     * Unlike onNativeAdReady, this hides the container even when the dialog is not showing, and
     * the cast of binding.d applies here too.
     */
    override fun onNativeAdFailed(error: String) {
        AdAnalytics.logNativeAdFailed(error)
        (binding.d as NativeAdBinding).nativeContainerMain.visibility = View.GONE
    }

    /**
     * From here on each callback only logs, and none changes the dialog or any view.
     */
    override fun onAdRequestFailed(error: String) {
        AdAnalytics.logAdRequestFailed(error)
    }

    override fun onBannerError(error: String) {
        AdAnalytics.logBannerError(error)
    }

    override fun onInterstitialFailed(error: String) {
        AdAnalytics.logInterstitialFailed(error)
    }

    override fun onAppOpenFailed(error: String) {
        AdAnalytics.logAppOpenFailed(error)
    }

    override fun onVideoError(error: String) {
        AdAnalytics.logVideoError(error)
    }

    override fun onRewardError(error: String) {
        AdAnalytics.logRewardError(error)
    }

    override fun onLoadError(error: String) {
        AdAnalytics.logLoadError(error)
    }

    override fun onPreloadFailed(error: String) {
        AdAnalytics.logPreloadFailed(error)
    }

    override fun onAdFailed(error: String) {
        AdAnalytics.logAdFailed(error)
    }

    override fun onAdShown(ad: NativeAd) {
        AdAnalytics.logAdShown()
    }

    override fun onAdImpression(ad: NativeAd) {
        AdAnalytics.logAdImpression()
    }

    override fun onAdClosed(ad: NativeAd) {
        AdAnalytics.logAdClosed()
    }

    override fun onAdLeftApp(ad: NativeAd) {
        AdAnalytics.logAdLeftApp()
    }

    override fun onAdDismissed(ad: NativeAd) {
        AdAnalytics.logAdDismissed()
    }

    override fun onAdOpened(ad: NativeAd) {
        AdAnalytics.logAdOpened()
    }

    override fun onAdCompleted(ad: NativeAd) {
        AdAnalytics.logAdCompleted()
    }

    override fun onAdRewarded(ad: NativeAd) {
        AdAnalytics.logAdRewarded()
    }
}
