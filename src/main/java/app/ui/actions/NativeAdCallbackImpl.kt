/*
 * Receives native ad load and failure callbacks for the result dialog. Only the two discard-ad
 * callbacks touch the UI. A loaded discard ad is rendered into the dialog's native containers with
 * the NATIVE_7B style while the dialog is showing, and then the shared language ad is cleared. A
 * failed discard ad hides the main native container. Every other callback only logs one
 * AdAnalytics event.
 */
package app.ui.actions

import android.app.AlertDialog
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import bindings.ResultDialogBinding
import ads.nativead.AdAnalytics
import ads.nativead.NativeAdBinding
import app.ads.NativeAdCallback
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import android.content.Context as ActivityContext

/**
 * adContainer is an Android Context and is passed as the context when the discard ad is rendered.
 */
class NativeAdCallbackImpl(
    private val binding: ResultDialogBinding,
    private val dialog: AlertDialog,
    private val adContainer: ActivityContext,
    // Both variants behave the same
    private val variant: Int
) : NativeAdCallback {
    /**
     * The exit ad is only logged here and is never displayed.
     */
    override fun onExitAdLoaded(ad: NativeAd?) {
        AdAnalytics.logAdLoadedPreview()
    }

    /**
     * The readiness event is logged before the showing check, so it is recorded even when the ad
     * is not displayed.
     */
    override fun onDiscardAdLoaded(ad: NativeAd?) {
        AdAnalytics.logNativeAdReady()
        // Only populate the UI if the dialog is currently showing
        if (dialog.isShowing) {
            // binding.nativeAdBinding must be a NativeAdBinding, or this cast throws ClassCastException.
            val nativeAdBinding = binding.nativeAdBinding as NativeAdBinding
            // The ad may be null and is passed on unchanged, so populateNativeAdView decides how a
            // null ad is handled; both the native and AdMob containers are handed over.
            NativeAdPreloader.populateNativeAdView(
                ad = ad,
                context = adContainer,
                nativeContainer = nativeAdBinding.nativeContainerMain,
                adMobNativeContainer = nativeAdBinding.admobNativeContainerMain,
                nativeLayout = NativeAdStyle.NATIVE_7B,
                ""
            )
            // Runs only on the showing branch, so a dismissed dialog leaves languageNativeAd as it
            // was.
            NativeAdPreloader.languageNativeAd = null
        }
    }

    /**
     * Unlike onDiscardAdLoaded, this hides the container even when the dialog is not showing, and
     * the cast of binding.nativeAdBinding applies here too.
     */
    override fun onDiscardAdFailed(error: String?) {
        AdAnalytics.logNativeAdFailed(error)
        (binding.nativeAdBinding as NativeAdBinding).nativeContainerMain.visibility = View.GONE
    }

    /**
     * From here on each failure callback forwards its error string, possibly null, to a single
     * AdAnalytics call and does nothing else.
     */
    override fun onExitAdFailed(error: String?) {
        AdAnalytics.logAdRequestFailed(error)
    }

    override fun onGenericAdFailed(error: String?) {
        AdAnalytics.logBannerError(error)
    }

    override fun onLanguageAdFailed(error: String?) {
        AdAnalytics.logInterstitialFailed(error)
    }

    override fun onOnboardingAdFailed(error: String?) {
        AdAnalytics.logAppOpenFailed(error)
    }

    override fun onSplashAdFailed(error: String?) {
        AdAnalytics.logVideoError(error)
    }

    override fun onHomeAdFailed(error: String?) {
        AdAnalytics.logRewardError(error)
    }

    override fun onSavedImageAdFailed(error: String?) {
        AdAnalytics.logLoadError(error)
    }

    override fun onExitHolderAdFailed(error: String?) {
        AdAnalytics.logPreloadFailed(error)
    }

    override fun onHomeHolderAdFailed(error: String?) {
        AdAnalytics.logAdFailed(error)
    }

    /**
     * The remaining loaded callbacks ignore the ad argument and only log an event.
     */
    override fun onGenericAdLoaded(ad: NativeAd?) {
        AdAnalytics.logAdShown()
    }

    override fun onLanguageAdLoaded(ad: NativeAd?) {
        AdAnalytics.logAdImpression()
    }

    override fun onOnboardingAdLoaded(ad: NativeAd?) {
        AdAnalytics.logAdClosed()
    }

    override fun onSplashAdLoaded(ad: NativeAd?) {
        AdAnalytics.logAdLeftApp()
    }

    override fun onHomeAdLoaded(ad: NativeAd?) {
        AdAnalytics.logAdDismissed()
    }

    override fun onSavedImageAdLoaded(ad: NativeAd?) {
        AdAnalytics.logAdOpened()
    }

    override fun onExitHolderAdLoaded(ad: NativeAd?) {
        AdAnalytics.logAdCompleted()
    }

    override fun onHomeHolderAdLoaded(ad: NativeAd?) {
        AdAnalytics.logAdRewarded()
    }
}
