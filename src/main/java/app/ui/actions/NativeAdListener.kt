package app.ui.actions

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import app.databinding.BottomSheetContentMainBinding as DialogBinding
import ads.nativead.AdAnalytics
import ads.nativead.NativeAdBinding
import app.ads.NativeAdCallback
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle

/**
 * Every callback logs the same event whatever the mode. Mode only picks the style in showNativeAd:
 * NATIVE_6C for 0, NATIVE_7B otherwise.
 */
class NativeAdListener(private val owner: DialogBinding, private val dialog: a6.g_2, private val context: Context, private val mode: Int) : NativeAdCallback {

    override fun onAdOpened(ad: NativeAd) {
        when (mode) {
            0 -> AdAnalytics.logAdOpened()
            else -> AdAnalytics.logAdOpened()
        }
    }

    /**
     * The string arguments go to analytics unchanged, and no callback here checks or alters them.
     */
    override fun onAdTagged(s: String) {
        when (mode) {
            0 -> AdAnalytics.logAdTagged(s)
            else -> AdAnalytics.logAdTagged(s)
        }
    }

    override fun onAdDismissed(ad: NativeAd) {
        when (mode) {
            0 -> AdAnalytics.logAdDismissed()
            else -> AdAnalytics.logAdDismissed()
        }
    }

    override fun onAdImpression(ad: NativeAd) {
        when (mode) {
            0 -> AdAnalytics.logAdImpression()
            else -> AdAnalytics.logAdImpression()
        }
    }

    override fun onAdLoadFailed(s: String) {
        when (mode) {
            0 -> AdAnalytics.logAdLoadFailed(s)
            else -> AdAnalytics.logAdLoadFailed(s)
        }
    }

    override fun onAdRequested(s: String) {
        when (mode) {
            0 -> AdAnalytics.logAdRequested(s)
            else -> AdAnalytics.logAdRequested(s)
        }
    }

    override fun onAdSkipped(s: String) {
        when (mode) {
            0 -> AdAnalytics.logAdSkipped(s)
            else -> AdAnalytics.logAdSkipped(s)
        }
    }

    override fun onAdUnitChanged(s: String) {
        when (mode) {
            0 -> AdAnalytics.logAdUnitChanged(s)
            else -> AdAnalytics.logAdUnitChanged(s)
        }
    }

    override fun onAdClicked(ad: NativeAd) {
        when (mode) {
            0 -> AdAnalytics.logAdClicked()
            else -> AdAnalytics.logAdClicked()
        }
    }

    override fun onAdTimeout(s: String) {
        when (mode) {
            0 -> AdAnalytics.logAdTimeout(s)
            else -> AdAnalytics.logAdTimeout(s)
        }
    }

    override fun onAdShown(ad: NativeAd) {
        when (mode) {
            0 -> AdAnalytics.logAdShown()
            else -> AdAnalytics.logAdShown()
        }
    }

    override fun showNativeAd(ad: NativeAd) {
        // This is logged before the dialog check, so it also counts ads that arrive after the
        // dialog has closed.
        AdAnalytics.logNativeAdLoaded()
        when (mode) {
            // The ad fills the view only while the dialog is showing. exitNativeAd is cleared only
            // in that case, so a late ad leaves it unchanged.
            0 -> { if (dialog.isShowing) { NativeAdPreloader.populateNativeAdView(ad, context, (owner.nativeAdLayout as NativeAdBinding).nativeContainerMain as ConstraintLayout, (owner.nativeAdLayout as NativeAdBinding).admobNativeContainerMain as FrameLayout, NativeAdStyle.NATIVE_6C, ""); NativeAdPreloader.exitNativeAd = null } }
            else -> { if (dialog.isShowing) { NativeAdPreloader.populateNativeAdView(ad, context, (owner.nativeAdLayout as NativeAdBinding).nativeContainerMain as ConstraintLayout, (owner.nativeAdLayout as NativeAdBinding).admobNativeContainerMain as FrameLayout, NativeAdStyle.NATIVE_7B, ""); NativeAdPreloader.exitNativeAd = null } }
        }
    }

    override fun onAdEventGeneric(ad: NativeAd) {
        when (mode) {
            0 -> AdAnalytics.logAdEvent()
            else -> AdAnalytics.logAdEvent()
        }
    }

    override fun onAdError(error: String) {
        when (mode) {
            // Any error hides the whole native container. Nothing in this class makes it visible
            // again.
            0 -> { AdAnalytics.logAdError(error); ((owner.nativeAdLayout as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.GONE }
            else -> { AdAnalytics.logAdError(error); ((owner.nativeAdLayout as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.GONE }
        }
    }

    override fun onAdRetry(s: String) {
        when (mode) {
            0 -> AdAnalytics.logAdRetry(s)
            else -> AdAnalytics.logAdRetry(s)
        }
    }

    override fun onAdRefreshed(ad: NativeAd) {
        when (mode) {
            0 -> AdAnalytics.logAdRefreshed()
            else -> AdAnalytics.logAdRefreshed()
        }
    }

    override fun onAdCached(ad: NativeAd) {
        when (mode) {
            0 -> AdAnalytics.logAdCached()
            else -> AdAnalytics.logAdCached()
        }
    }

    override fun onAdShowFailed(s: String) {
        when (mode) {
            0 -> AdAnalytics.logAdShowFailed(s)
            else -> AdAnalytics.logAdShowFailed(s)
        }
    }

    override fun onAdMessage(s: String) {
        when (mode) {
            0 -> AdAnalytics.logAdMessage(s)
            else -> AdAnalytics.logAdMessage(s)
        }
    }

    override fun onAdExpired(ad: NativeAd) {
        when (mode) {
            0 -> AdAnalytics.logAdExpired()
            else -> AdAnalytics.logAdExpired()
        }
    }
}
