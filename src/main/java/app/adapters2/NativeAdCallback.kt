/*
 * Reacts to native ad load results for one list row that holds an ad slot. Every failure and load
 * event is logged through AdAnalytics, and only four events also touch the row's views. type
 * decides which pair of events does this: type 0 acts on the saved-image events, and any other
 * type acts on the home-holder events. On a failure of the chosen pair the ad overlay is hidden.
 * On a load the ad is drawn into the overlay and backdrop in the NATIVE_7B style. holder supplies
 * those views, while viewHolder supplies only the context.
 */
package app.adapters2

import ads.nativead.AdAnalytics
import ads.nativead.NativeAdBinding
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.NativeAdCallback as NativeAdListener
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import com.google.android.gms.ads.nativead.NativeAd

/**
 * holder.binding.extra must be a NativeAdBinding whose overlay is a ConstraintLayout and whose
 * backdrop is a FrameLayout. Otherwise the methods that touch views throw ClassCastException.
 */
class NativeAdCallback(
    val type: Int,
    val holder: NativeAdHolder,
    val viewHolder: RecyclerView.ViewHolder
) : NativeAdListener {

    override fun onDiscardAdFailed(status: String?) {
        // Both branches log the same way. type changes behaviour only in onSavedImageAdFailed,
        // onHomeHolderAdFailed, onSavedImageAdLoaded and onHomeHolderAdLoaded.
        when (type) {
            0 -> AdAnalytics.logLoadStatus(status)
            else -> AdAnalytics.logLoadStatus(status)
        }
    }

    /**
     * Only type 0 hides the overlay here. A row of any other type leaves its overlay as it was
     * after a saved-image failure.
     */
    override fun onSavedImageAdFailed(error: String?) {
        when (type) {
            0 -> {
                AdAnalytics.logError(error)
                ((holder.binding.extra as NativeAdBinding).overlay as ConstraintLayout).visibility = View.GONE
            }

            else -> {
                AdAnalytics.logError(error)
            }
        }
    }

    override fun onExitAdFailed(eventType: String?) {
        when (type) {
            0 -> AdAnalytics.logEventStatus(eventType)
            else -> AdAnalytics.logEventStatus(eventType)

        }
    }

    override fun onGenericAdFailed(reason: String?) {
        when (type) {
            0 -> AdAnalytics.logHideStatus(reason)
            else -> AdAnalytics.logHideStatus(reason)
        }
    }

    override fun onLanguageAdFailed(reason: String?) {
        when (type) {
            0 -> AdAnalytics.logShowStatus(reason)
            else -> AdAnalytics.logShowStatus(reason)
        }
    }

    /**
     * Mirror of onSavedImageAdFailed: here every type except 0 hides the overlay, and type 0 only
     * logs.
     */
    override fun onHomeHolderAdFailed(error: String?) {
        when (type) {
            0 -> {
                AdAnalytics.logUpdateStatus(error)
            }

            else -> {
                AdAnalytics.logUpdateStatus(error)
                ((holder.binding.extra as NativeAdBinding).overlay as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    override fun onOnboardingAdFailed(status: String?) {
        when (type) {
            0 -> AdAnalytics.logNotifyStatus(status)
            else -> AdAnalytics.logNotifyStatus(status)
        }
    }

    override fun onSplashAdFailed(status: String?) {
        when (type) {
            0 -> AdAnalytics.logKeyStatus(status)
            else -> AdAnalytics.logKeyStatus(status)
        }
    }

    override fun onHomeAdFailed(status: String?) {
        when (type) {
            0 -> AdAnalytics.logChangeStatus(status)
            else -> AdAnalytics.logChangeStatus(status)
        }
    }

    override fun onDiscardAdLoaded(ad: NativeAd?) {
        when (type) {
            0 -> AdAnalytics.logReady()
            else -> AdAnalytics.logReady()
        }
    }

    override fun onExitAdLoaded(ad: NativeAd?) {
        when (type) {
            0 -> AdAnalytics.logCached()
            else -> AdAnalytics.logCached()
        }
    }

    override fun onExitHolderAdFailed(error: String?) {
        when (type) {
            0 -> AdAnalytics.logFailed(error)
            else -> AdAnalytics.logFailed(error)
        }
    }

    /**
     * With type 0, the ad, which may be null, is passed to populateNativeAdView with the row
     * context and the two ad views under the homeAd label. Other types only log.
     */
    override fun onSavedImageAdLoaded(ad: NativeAd?) {
        when (type) {
            0 -> {
                AdAnalytics.logBound()
                // Uses the same style and label as the home-holder path, so both types draw a
                // loaded ad the same way.
                NativeAdPreloader.populateNativeAdView(
                    ad,
                    viewHolder.itemView.context,
                    (holder.binding.extra as NativeAdBinding).overlay as ConstraintLayout,
                    (holder.binding.extra as NativeAdBinding).backdrop as FrameLayout,
                    NativeAdStyle.NATIVE_7B,
                    "homeAd"
                )
            }

            else -> AdAnalytics.logBound()
        }
    }

    override fun onGenericAdLoaded(ad: NativeAd?) {
        when (type) {
            0 -> AdAnalytics.logAttach()
            else -> AdAnalytics.logAttach()
        }
    }

    /**
     * Mirror of onSavedImageAdLoaded: type 1, or any other non-zero type, logs an impression and
     * draws the ad, while type 0 only logs.
     */
    override fun onHomeHolderAdLoaded(ad: NativeAd?) {
        when (type) {
            0 -> AdAnalytics.logImpression()
            else -> {
                AdAnalytics.logImpression()
                NativeAdPreloader.populateNativeAdView(
                    ad,
                    viewHolder.itemView.context,
                    (holder.binding.extra as NativeAdBinding).overlay as ConstraintLayout,
                    (holder.binding.extra as NativeAdBinding).backdrop as FrameLayout,
                    NativeAdStyle.NATIVE_7B,
                    "homeAd"
                )
            }
        }
    }

    override fun onLanguageAdLoaded(ad: NativeAd?) {
        when (type) {
            0 -> AdAnalytics.logOpened()
            else -> AdAnalytics.logOpened()
        }
    }

    override fun onOnboardingAdLoaded(ad: NativeAd?) {
        when (type) {
            0 -> AdAnalytics.logClosed()
            else -> AdAnalytics.logClosed()
        }
    }

    override fun onSplashAdLoaded(ad: NativeAd?) {
        when (type) {
            0 -> AdAnalytics.logDismissed()
            else -> AdAnalytics.logDismissed()
        }
    }

    override fun onHomeAdLoaded(ad: NativeAd?) {
        when (type) {
            0 -> AdAnalytics.logRemoved()
            else -> AdAnalytics.logRemoved()
        }
    }

    override fun onExitHolderAdLoaded(ad: NativeAd?) {
        when (type) {
            0 -> AdAnalytics.logRefresh()
            else -> AdAnalytics.logRefresh()
        }
    }
}
