/*
 * Decides, for one RecyclerView row, whether the native ad slot in owner's binding is shown and
 * how. showNativeAd first collapses the slot for premium users or when there is no network. It
 * then picks the style from AdConfig2.homeNativeAdType: 1 draws NATIVE_7B, 2 draws NATIVE_BANNER
 * at the banner dimen height, and any other value collapses the slot. If NativeAdPreloader already
 * holds splashNativeAd, that ad is drawn at once. Otherwise a callback bound to this row is stored
 * in a NativeAdPreloader slot and a home ad preload is started, so drawing happens later through
 * that callback.
 */
package app.adapters2

import com.gardevex.funswap.R
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ads.nativead.NativeAdBinding
import app.ads.InterstitialAdManager
import app.ads.NativeAdPreloader
import app.ads.NativeAdStyle
import app.ads.PremiumState
import app.config.AdConfig2
import app.adapters2.NativeAdCallback as Native7bAdCallback
import app.locale.UiHelpers

/**
 * kind chooses the preloader slot and the numbers handed to the callback and to AdLoadTask. owner
 * supplies the binding, whose extra must be a NativeAdBinding or every cast below throws. holder
 * supplies the context and is passed on to the callback.
 */
class NativeAdBinder(val kind: Int, val owner: NativeAdHolder, val holder: RecyclerView.ViewHolder) {

    // kind 0 registers its callback in savedImageAdHolder, any other kind in homeAdHolder
    fun showNativeAd() {
        // Apart from the slot named above, the two branches run the same steps and differ only in
        // the kind given to the callback (0 or 1) and the number given to AdLoadTask (0 and 1, or
        // 4 and 5). A kind of 2 or more takes the else branch exactly as 1 does.
        when (kind) {
            0 -> {
                // This gate comes before any style work, so a premium user or an offline device
                // never starts a preload from here. GONE also removes the container's space from
                // the row.
                if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(holder.itemView.context)) {
                    ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.GONE
                } else {
                    ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.VISIBLE
                    ((owner.binding.extra as NativeAdBinding).loadingAd as TextView).visibility = View.VISIBLE
                    // The container and loading text are already visible when the type is checked,
                    // so the else case must collapse the container again.
                    when (AdConfig2.homeNativeAdType) {
                        1 -> {
                            // A splashNativeAd that is already loaded is reused for this row
                            // instead of a new load; the row waits on a callback only when it is
                            // null.
                            if (NativeAdPreloader.splashNativeAd == null) {
                                // The callback is stored before the preload is started, so the
                                // slot already names this row when the load result arrives.
                                NativeAdPreloader.savedImageAdHolder = Native7bAdCallback(
                                    0,
                                    owner,
                                    holder
                                )
                                // AdLoadTask gets a different number for each kind and type pair:
                                // 0 here, 1 for type 2, and 4 and 5 in the other branch.
                                UiHelpers.invokeSafely(AdLoadTask(owner, 0))
                                NativeAdPreloader.preloadHomeAd(holder.itemView.context, AdConfig2.homeNativeAdId)
                            } else {
                                ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.VISIBLE
                                NativeAdPreloader.populateNativeAdView(
                                    NativeAdPreloader.splashNativeAd,
                                    holder.itemView.context,
                                    ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout),
                                    ((owner.binding.extra as NativeAdBinding).admobNativeContainerMain as FrameLayout),
                                    NativeAdStyle.NATIVE_7B,
                                    "homeAd"
                                )
                            }
                        }
                        2 -> {
                            // Type 2 resizes the container before choosing between reuse and
                            // preload, so both paths draw the banner at the dimen height. The
                            // params are assigned back so the view picks up the new height. Type 1
                            // leaves the height unchanged.
                            val lp = ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).layoutParams
                            // dimen resource for the native banner container height
                            lp.height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.native_banner_height)
                            ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).layoutParams = lp
                            // Example: kind 0, not premium, online, type 2, no splash ad. The
                            // height is set, TrackerConfig(0, owner, holder) goes into
                            // savedImageAdHolder, AdLoadTask(owner, 1) runs through invokeSafely,
                            // and then preloadHomeAd is called with homeNativeAdId.
                            if (NativeAdPreloader.splashNativeAd == null) {
                                // Passing 0 makes TrackerConfig render in onSavedImageAdLoaded and
                                // collapse the container on a failed load.
                                NativeAdPreloader.savedImageAdHolder = TrackerConfig(
                                    0,
                                    owner,
                                    holder
                                )
                                ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.VISIBLE
                                ((owner.binding.extra as NativeAdBinding).loadingAd as TextView).visibility = View.VISIBLE
                                UiHelpers.invokeSafely(AdLoadTask(owner, 1))
                                NativeAdPreloader.preloadHomeAd(holder.itemView.context, AdConfig2.homeNativeAdId)
                            } else {
                                ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.VISIBLE
                                // No callback is registered and no preload is started on this
                                // path; the splash ad is drawn directly as a banner.
                                NativeAdPreloader.populateNativeAdView(
                                    NativeAdPreloader.splashNativeAd,
                                    holder.itemView.context,
                                    ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout),
                                    ((owner.binding.extra as NativeAdBinding).admobNativeContainerMain as FrameLayout),
                                    NativeAdStyle.NATIVE_BANNER,
                                    "homeAd"
                                )
                            }
                        }
                        else -> ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.GONE
                    }
                }
            }
            else -> {
                // The same premium and network gate as kind 0, checked again because this branch
                // is separate.
                if (PremiumState.isPremium || !InterstitialAdManager.isNetworkConnected(holder.itemView.context)) {
                    ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.GONE
                } else {
                    ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.VISIBLE
                    ((owner.binding.extra as NativeAdBinding).loadingAd as TextView).visibility = View.VISIBLE
                    when (AdConfig2.homeNativeAdType) {
                        1 -> {
                            if (NativeAdPreloader.splashNativeAd == null) {
                                NativeAdPreloader.homeAdHolder = Native7bAdCallback(
                                    1,
                                    owner,
                                    holder
                                )
                                // The number 4 here, and 5 for type 2, keep this slot's requests
                                // apart from the 0 and 1 used by kind 0.
                                UiHelpers.invokeSafely(AdLoadTask(owner, 4))
                                NativeAdPreloader.preloadHomeAd(holder.itemView.context, AdConfig2.homeNativeAdId)
                            } else {
                                ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.VISIBLE
                                NativeAdPreloader.populateNativeAdView(
                                    NativeAdPreloader.splashNativeAd,
                                    holder.itemView.context,
                                    ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout),
                                    ((owner.binding.extra as NativeAdBinding).admobNativeContainerMain as FrameLayout),
                                    NativeAdStyle.NATIVE_7B,
                                    "homeAd"
                                )
                            }
                        }
                        2 -> {
                            val lp = ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).layoutParams
                            // dimen resource for the native banner container height
                            lp.height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.native_banner_height)
                            ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).layoutParams = lp
                            // Example: kind 1, online, type 2, no splash ad. TrackerConfig(1,
                            // owner, holder) goes into homeAdHolder, AdLoadTask(owner, 5) runs,
                            // and preloadHomeAd starts the load.
                            if (NativeAdPreloader.splashNativeAd == null) {
                                // With 1, TrackerConfig renders in onHomeHolderAdLoaded and collapses
                                // the container on a render error rather than on a failed load.
                                NativeAdPreloader.homeAdHolder = TrackerConfig(
                                    1,
                                    owner,
                                    holder
                                )
                                ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.VISIBLE
                                ((owner.binding.extra as NativeAdBinding).loadingAd as TextView).visibility = View.VISIBLE
                                UiHelpers.invokeSafely(AdLoadTask(owner, 5))
                                NativeAdPreloader.preloadHomeAd(holder.itemView.context, AdConfig2.homeNativeAdId)
                            } else {
                                ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.VISIBLE
                                // The style matches the type 2 load path, so a row looks the same
                                // whether the splash ad is reused or a fresh ad arrives through
                                // TrackerConfig.
                                NativeAdPreloader.populateNativeAdView(
                                    NativeAdPreloader.splashNativeAd,
                                    holder.itemView.context,
                                    ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout),
                                    ((owner.binding.extra as NativeAdBinding).admobNativeContainerMain as FrameLayout),
                                    NativeAdStyle.NATIVE_BANNER,
                                    "homeAd"
                                )
                            }
                        }
                        else -> ((owner.binding.extra as NativeAdBinding).nativeContainerMain as ConstraintLayout).visibility = View.GONE
                    }
                }
            }
        }
    }
}
