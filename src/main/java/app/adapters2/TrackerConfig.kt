/*
 * Receives native ad events for one RecyclerView row and, for most of them, only makes a matching
 * AdAnalytics call. kind chooses which pair of events does view work. Kind 0 draws on
 * onSavedImageAdLoaded and collapses on onSavedImageAdFailed, while any other kind draws on
 * onHomeHolderAdLoaded and collapses on onHomeHolderAdFailed. Drawing always uses NATIVE_BANNER
 * with the "homeAd" tag in owner's NativeAdBinding containers. NativeAdBinder stores instances in
 * NativeAdPreloader.savedImageAdHolder with kind 0 or in homeAdHolder with kind 1.
 */
package app.adapters2

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import ads.nativead.AdAnalytics
import ads.nativead.NativeAdBinding
import app.ads.NativeAdCallback
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle

/**
 * owner must expose a binding whose extra is a NativeAdBinding, or the casts in the drawing and
 * collapsing callbacks throw. holder is read only for its itemView context.
 */
class TrackerConfig(val kind: Int, val owner: NativeAdHolder, val holder: RecyclerView.ViewHolder) : NativeAdCallback {
    /**
     * Only kinds other than 0 render here, on load. Kind 0 renders in onSavedImageAdLoaded instead, so
     * each kind fills the container once.
     */
    override fun onHomeHolderAdLoaded(ad: NativeAd?) {
        when (kind) {
            0 -> AdAnalytics.logNativeAdLoaded()
            else -> {
                // Logging comes before drawing, so the load is counted even if
                // populateNativeAdView throws.
                AdAnalytics.logNativeAdLoaded()
                NativeAdPreloader.populateNativeAdView(
                    ad,
                    holder.itemView.context,
                    ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout),
                    ((owner.binding.extra as NativeAdBinding).admobNativeContainerMain as FrameLayout),
                    NativeAdStyle.NATIVE_BANNER,
                    "homeAd"
                )
            }
        }
    }

    /**
     * Both branches make the same call, so kind has no effect on this callback. The same holds for
     * every logging-only callback in this class.
     */
    override fun onDiscardAdFailed(msg: String?) {
        when (kind) {
            0 -> AdAnalytics.logAdLoadWarning(msg)
            else -> AdAnalytics.logAdLoadWarning(msg)
        }
    }

    /**
     * Kind 0 renders the ad into the row's containers at this point. Other kinds already did so in
     * onHomeHolderAdLoaded and only log here.
     */
    override fun onSavedImageAdLoaded(ad: NativeAd?) {
        when (kind) {
            0 -> {
                AdAnalytics.logNativeAdReady()
                NativeAdPreloader.populateNativeAdView(
                    ad,
                    holder.itemView.context,
                    ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout),
                    ((owner.binding.extra as NativeAdBinding).admobNativeContainerMain as FrameLayout),
                    NativeAdStyle.NATIVE_BANNER,
                    "homeAd"
                )
            }
            else -> AdAnalytics.logNativeAdReady()
        }
    }

    /**
     * Kind 0 only logs here and keeps the container, because its collapse belongs to
     * onSavedImageAdFailed. Other kinds hide it with GONE, so an empty slot takes no space in the
     * row.
     */
    override fun onHomeHolderAdFailed(msg: String?) {
        when (kind) {
            0 -> AdAnalytics.logAdRenderError(msg)
            else -> {
                AdAnalytics.logAdRenderError(msg)
                ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Failures reported for slots other than this row's are logged and leave the row's views
     * untouched.
     */
    override fun onExitAdFailed(msg: String?) {
        when (kind) {
            0 -> AdAnalytics.logAdShowFailed(msg)
            else -> AdAnalytics.logAdShowFailed(msg)
        }
    }

    override fun onGenericAdFailed(msg: String?) {
        when (kind) {
            0 -> AdAnalytics.logAdDismissedError(msg)
            else -> AdAnalytics.logAdDismissedError(msg)
        }
    }

    override fun onDiscardAdLoaded(ad: NativeAd?) {
        when (kind) {
            0 -> AdAnalytics.logAdStarted()
            else -> AdAnalytics.logAdStarted()
        }
    }

    override fun onExitAdLoaded(ad: NativeAd?) {
        when (kind) {
            0 -> AdAnalytics.logAdPaused()
            else -> AdAnalytics.logAdPaused()
        }
    }

    override fun onGenericAdLoaded(ad: NativeAd?) {
        when (kind) {
            0 -> AdAnalytics.logAdCompleted()
            else -> AdAnalytics.logAdCompleted()
        }
    }

    override fun onLanguageAdFailed(msg: String?) {
        when (kind) {
            0 -> AdAnalytics.logAdSkipped(msg)
            else -> AdAnalytics.logAdSkipped(msg)
        }
    }

    override fun onOnboardingAdFailed(msg: String?) {
        when (kind) {
            0 -> AdAnalytics.logAdError(msg)
            else -> AdAnalytics.logAdError(msg)
        }
    }

    override fun onSplashAdFailed(msg: String?) {
        when (kind) {
            0 -> AdAnalytics.logAdLoadTimeout(msg)
            else -> AdAnalytics.logAdLoadTimeout(msg)
        }
    }

    override fun onHomeAdFailed(msg: String?) {
        when (kind) {
            0 -> AdAnalytics.logAdNotReady(msg)
            else -> AdAnalytics.logAdNotReady(msg)
        }
    }

    override fun onExitHolderAdFailed(msg: String?) {
        when (kind) {
            0 -> AdAnalytics.logAdRequestFailed(msg)
            else -> AdAnalytics.logAdRequestFailed(msg)
        }
    }

    /**
     * This is onHomeHolderAdFailed with the kinds swapped: only kind 0 collapses here, so each
     * kind hides the container through exactly one failure callback.
     */
    override fun onSavedImageAdFailed(error: String?) {
        when (kind) {
            0 -> {
                AdAnalytics.logAdFailedToLoad(error)
                ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.GONE
            }
            else -> AdAnalytics.logAdFailedToLoad(error)
        }
    }

    /**
     * Loaded events for the language, onboarding, splash, home and exit-holder slots carry an ad,
     * but it is ignored and only the analytics call is made.
     */
    override fun onLanguageAdLoaded(ad: NativeAd?) {
        when (kind) {
            0 -> AdAnalytics.logAdImpression()
            else -> AdAnalytics.logAdImpression()
        }
    }

    override fun onOnboardingAdLoaded(ad: NativeAd?) {
        when (kind) {
            0 -> AdAnalytics.logAdOpened()
            else -> AdAnalytics.logAdOpened()
        }
    }

    override fun onSplashAdLoaded(ad: NativeAd?) {
        when (kind) {
            0 -> AdAnalytics.logAdRevenue()
            else -> AdAnalytics.logAdRevenue()
        }
    }

    override fun onHomeAdLoaded(ad: NativeAd?) {
        when (kind) {
            0 -> AdAnalytics.logAdClosed()
            else -> AdAnalytics.logAdClosed()
        }
    }

    /**
     * None of the logging-only callbacks reads owner or holder, so they leave the row's views as
     * they are.
     */
    override fun onExitHolderAdLoaded(ad: NativeAd?) {
        when (kind) {
            0 -> AdAnalytics.logAdClicked()
            else -> AdAnalytics.logAdClicked()
        }
    }
}
