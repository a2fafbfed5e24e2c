/*
 * Turns native ad load results for many placements into analytics events, and for the exit
 * placement also drives the dialog's ad slot. Every callback ignores the ad it receives except
 * onExitAdLoaded. That callback renders the ad into the dialog binding's native ad layout while
 * the bottom sheet is still showing, then clears the preloader's shared exitNativeAd.
 * onExitAdFailed is the only other callback that touches the UI, hiding that same container. The
 * binding owner, dialog and context are used only by these two exit callbacks.
 */
package app.ui.actions

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import app.ui.bindings.DialogBinding
import ads.nativead.AdAnalytics
import ads.nativead.NativeAdBinding
import app.ads.NativeAdCallback
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle

/**
 * Every callback logs the same event whatever the mode. Mode only picks the style in onExitAdLoaded:
 * NATIVE_6C for 0, NATIVE_7B otherwise.
 */
class NativeAdListener(private val owner: DialogBinding, private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog, private val context: Context, private val mode: Int) : NativeAdCallback {

    /**
     * Each load callback calls its own no-argument analytics method, here logAdOpened for the
     * discard placement.
     */
    override fun onDiscardAdLoaded(ad: NativeAd?) {
        when (mode) {
            0 -> AdAnalytics.logAdOpened()
            else -> AdAnalytics.logAdOpened()
        }
    }

    /**
     * Failure callbacks pass the error text, which may be null, unchanged to their analytics
     * method.
     */
    override fun onDiscardAdFailed(s: String?) {
        when (mode) {
            0 -> AdAnalytics.logAdTagged(s)
            else -> AdAnalytics.logAdTagged(s)
        }
    }

    override fun onGenericAdLoaded(ad: NativeAd?) {
        when (mode) {
            0 -> AdAnalytics.logAdDismissed()
            else -> AdAnalytics.logAdDismissed()
        }
    }

    override fun onLanguageAdLoaded(ad: NativeAd?) {
        when (mode) {
            0 -> AdAnalytics.logAdImpression()
            else -> AdAnalytics.logAdImpression()
        }
    }

    override fun onGenericAdFailed(s: String?) {
        when (mode) {
            0 -> AdAnalytics.logAdLoadFailed(s)
            else -> AdAnalytics.logAdLoadFailed(s)
        }
    }

    override fun onLanguageAdFailed(s: String?) {
        when (mode) {
            0 -> AdAnalytics.logAdRequested(s)
            else -> AdAnalytics.logAdRequested(s)
        }
    }

    override fun onOnboardingAdFailed(s: String?) {
        when (mode) {
            0 -> AdAnalytics.logAdSkipped(s)
            else -> AdAnalytics.logAdSkipped(s)
        }
    }

    override fun onSplashAdFailed(s: String?) {
        when (mode) {
            0 -> AdAnalytics.logAdUnitChanged(s)
            else -> AdAnalytics.logAdUnitChanged(s)
        }
    }

    override fun onOnboardingAdLoaded(ad: NativeAd?) {
        when (mode) {
            0 -> AdAnalytics.logAdClicked()
            else -> AdAnalytics.logAdClicked()
        }
    }

    override fun onHomeAdFailed(s: String?) {
        when (mode) {
            0 -> AdAnalytics.logAdTimeout(s)
            else -> AdAnalytics.logAdTimeout(s)
        }
    }

    override fun onSplashAdLoaded(ad: NativeAd?) {
        when (mode) {
            0 -> AdAnalytics.logAdShown()
            else -> AdAnalytics.logAdShown()
        }
    }

    /**
     * The load is logged before the dialog check, so it is recorded even when the sheet has
     * already closed; in that case the ad is not shown and exitNativeAd keeps its value.
     */
    override fun onExitAdLoaded(ad: NativeAd?) {
        AdAnalytics.logNativeAdLoaded()
        when (mode) {
            // nativeAdLayout and its two containers are cast to fixed types, so a layout of
            // another type throws ClassCastException here. exitNativeAd is set to null only after
            // the view is populated.
            0 -> { if (dialog.isShowing) { NativeAdPreloader.populateNativeAdView(ad, context, (owner.nativeAdLayout as NativeAdBinding).nativeContainerMain as ConstraintLayout, (owner.nativeAdLayout as NativeAdBinding).admobNativeContainerMain as FrameLayout, NativeAdStyle.NATIVE_6C, ""); NativeAdPreloader.exitNativeAd = null } }
            else -> { if (dialog.isShowing) { NativeAdPreloader.populateNativeAdView(ad, context, (owner.nativeAdLayout as NativeAdBinding).nativeContainerMain as ConstraintLayout, (owner.nativeAdLayout as NativeAdBinding).admobNativeContainerMain as FrameLayout, NativeAdStyle.NATIVE_7B, ""); NativeAdPreloader.exitNativeAd = null } }
        }
    }

    override fun onHomeAdLoaded(ad: NativeAd?) {
        when (mode) {
            0 -> AdAnalytics.logAdEvent()
            else -> AdAnalytics.logAdEvent()
        }
    }

    /**
     * Hides the container with GONE so it takes no layout space; unlike the load path, this runs
     * without checking dialog.isShowing.
     */
    override fun onExitAdFailed(error: String?) {
        when (mode) {
            0 -> { AdAnalytics.logAdError(error); ((owner.nativeAdLayout as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.GONE }
            else -> { AdAnalytics.logAdError(error); ((owner.nativeAdLayout as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.GONE }
        }
    }

    override fun onSavedImageAdFailed(s: String?) {
        when (mode) {
            0 -> AdAnalytics.logAdRetry(s)
            else -> AdAnalytics.logAdRetry(s)
        }
    }

    override fun onSavedImageAdLoaded(ad: NativeAd?) {
        when (mode) {
            0 -> AdAnalytics.logAdRefreshed()
            else -> AdAnalytics.logAdRefreshed()
        }
    }

    /**
     * The exit holder and home holder callbacks below only log analytics and leave the dialog's ad
     * layout untouched.
     */
    override fun onExitHolderAdLoaded(ad: NativeAd?) {
        when (mode) {
            0 -> AdAnalytics.logAdCached()
            else -> AdAnalytics.logAdCached()
        }
    }

    override fun onExitHolderAdFailed(s: String?) {
        when (mode) {
            0 -> AdAnalytics.logAdShowFailed(s)
            else -> AdAnalytics.logAdShowFailed(s)
        }
    }

    override fun onHomeHolderAdFailed(s: String?) {
        when (mode) {
            0 -> AdAnalytics.logAdMessage(s)
            else -> AdAnalytics.logAdMessage(s)
        }
    }

    override fun onHomeHolderAdLoaded(ad: NativeAd?) {
        when (mode) {
            0 -> AdAnalytics.logAdExpired()
            else -> AdAnalytics.logAdExpired()
        }
    }
}
