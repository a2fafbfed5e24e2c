/*
 * Loads one AdMob native ad and shows it in a pair of containers, choosing the ad layout from a
 * height it is given. loadNativeAd checks the background flag and the network, then routes by
 * adFlag: -1 defers to ImageSizes, values up to 48 hide the container, and larger values go to
 * showNative as the height. showNative either starts an AdLoader whose NativeAdListener receives
 * this helper and both containers, or passes the ad held in the companion's nativeAd to
 * populateNativeAdView and clears it. That field is shared by every NativeHelper.
 */
package app.ads

import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.analytics.EventTracker
import app.config.AdConfig2
import app.dispatch3.CallbackAdapter
import app.locale.UiHelpers
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.ads.ShowNativeListener as NativeAdListener

class NativeHelper(private val activity: FragmentActivity) {
    companion object {
        /**
         * showNative treats a non-null value as ready to display and resets it to null once it has
         * been bound, so a stored ad is used by only one call.
         */
        var nativeAd: NativeAd? = null
        /**
         * adFlag is both a sentinel and a height: -1 means the height is not known yet, and other
         * values become screenHeigntTemp. The activity parameter is the helper itself, and its
         * wrapped activity is used for the network check and the event.
         */
        fun loadNativeAd(
            adFlag: Int,
            activity: NativeHelper,
            adMobContainer: FrameLayout,
            nativeContainer: ConstraintLayout,
            nativeIdAd: String?,
            nativeAdObject: (NativeAd?) -> Unit
        ) {
            // native ad calling
            Log.i(
                "TAG_NATIVE",
                "loadAdsWithConfiguration: 1 ${InterstitialAdManager.isNetworkConnected(activity.activity)}"
            )
            // Nothing is logged or loaded unless both checks pass; otherwise the outer else hides
            // the native container.
            if (!isBackground && InterstitialAdManager.isNetworkConnected(activity.activity)) {
                EventTracker.logEvent(activity.activity, "splash_native_called")

                when (1.0) {
                    0.0 -> {
                        nativeContainer.visibility = View.GONE
                    }

                    1.0, 3.0 -> {
                        Log.i("native_ad_log", "native ad called with id: $nativeIdAd")
                        if (!isBackground)
                            when (adFlag) {
                                // Container height not known yet: wait for the first layout pass
                                -1 -> {
                                    nativeContainer.viewTreeObserver.addOnGlobalLayoutListener(
                                        ImageSizes(
                                            nativeContainer,
                                            activity,
                                            adMobContainer,
                                            nativeIdAd,
                                            nativeAdObject
                                        )
                                    )
                                }

                                in Int.MIN_VALUE..48 -> {
                                    // This branch handles every height up to 48 except -1, because
                                    // when takes the first matching branch; for example, adFlag 0
                                    // or 48 hides the container without loading anything.
                                    nativeContainer.visibility = View.GONE
                                }

                                else -> {
                                    // Heights from 49 up pass straight through as the height. For
                                    // example, 120 later picks the two-line layout, while 49 to 59
                                    // fall to the default layout because no range covers them.
                                    activity.showNative(
                                        nativeContainer,
                                        adMobContainer,
                                        adFlag,
                                        nativeIdAd,
                                        nativeAdObject
                                    )
                                }
                            }
                        else
                            nativeContainer.visibility = View.GONE
                    }

                    else -> {
                    }
                }
            } else {
                nativeContainer.visibility = View.GONE
            }
        }

        fun show(adFlag: Int, activity: NativeHelper, adMobContainer: FrameLayout, nativeContainer: ConstraintLayout, nativeIdAd: String?, nativeAdObject: (NativeAd?) -> Unit) =
            loadNativeAd(adFlag, activity, adMobContainer, nativeContainer, nativeIdAd, nativeAdObject)
    }

    val context get() = activity

    /**
     * Inflates a NativeAdView chosen by screenHeigntTemp, adds it to adMobNativeContainer and
     * binds the ad's assets, attaching the ad to the view last. A null ad only hides
     * nativeContainer and inflates nothing.
     */
    fun populateNativeAdView(
        nativeAd: NativeAd?,
        nativeContainer: ConstraintLayout,
        adMobNativeContainer: FrameLayout,
        screenHeigntTemp: Int,
    ) {

        if (nativeAd == null) {
            nativeContainer.visibility = View.GONE
            return
        }
        Log.i("native_ad_log", "nativeAd impression")
        val tvAdChoice = nativeContainer.findViewById<TextView>(R.id.tvAdChoice)
        val cardView = nativeContainer.findViewById<MaterialCardView>(R.id.admobcard)
        val context = activity
        if (cardView != null&& AdConfig2.strokeEnabled) {
            cardView.strokeColor = AdConfig2.strokeColor
        }
        tvAdChoice?.visibility = View.GONE
        val inflater = LayoutInflater.from(context)
        // The ranges are inclusive and checked in order. Heights below 60 or above 450 fall back
        // to ads_unified, the same layout used for 280 to 349; for example, 300 and 500 both give
        // ads_unified, and 400 gives ads_unified_small.
        val adView: NativeAdView
        // Pick the ad layout that fits the container height
        if (screenHeigntTemp in 60..89) {
            adView =
                inflater.inflate(R.layout.ads_unified_48, null) as NativeAdView

        } else if (screenHeigntTemp in 90..179) {
            adView =
                inflater.inflate(R.layout.ads_unified_two_line, null) as NativeAdView
        } else if (screenHeigntTemp in 180..269) {
            adView =
                inflater.inflate(R.layout.ads_unified_three_line, null) as NativeAdView
        } else if (screenHeigntTemp in 270..279) {
            adView =
                inflater.inflate(R.layout.ads_unified_270_to_279, null) as NativeAdView
        } else if (screenHeigntTemp in 280..349) {
            adView =
                inflater.inflate(R.layout.ads_unified, null) as NativeAdView
        } else if (screenHeigntTemp in 350..399) {
            adView =
                inflater.inflate(R.layout.ads_unified_media_350_to_399, null) as NativeAdView
        } else if (screenHeigntTemp in 400..450) {
            adView =
                inflater.inflate(R.layout.ads_unified_small, null) as NativeAdView
        } else {
            adView =
                inflater.inflate(R.layout.ads_unified, null) as NativeAdView
        }
        adMobNativeContainer.visibility = View.VISIBLE
        UiHelpers.invokeSafely { adMobNativeContainer.visibility = View.VISIBLE }
        adMobNativeContainer.addView(adView)


        // A MediaView is registered only when the chosen layout has media_view, and the cast
        // assumes that id always names a MediaView.
        if (adView.findViewById<View?>(R.id.media_view) != null) {
            val mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
            adView.mediaView = mediaView
        }

        // Each lookup returns null when the layout lacks that view, so every block below checks
        // for null before casting.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_icon)


        if (adView.headlineView != null) {
            (adView.headlineView as TextView).text = nativeAd.headline
            adView.headlineView?.isSelected = true

        }

        if (adView.bodyView != null) {
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.GONE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }
        }

        // A missing call to action uses INVISIBLE instead of GONE, so the button keeps its space,
        // while a missing body or icon collapses.
        if (adView.callToActionView != null) {
            if (nativeAd.callToAction == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView).text = nativeAd.callToAction
                (adView.callToActionView as TextView).backgroundTintList =
                    ColorStateList.valueOf(AdConfig2.ctaColor)

            }
        }

        if (adView.iconView != null) {
            if (nativeAd.icon == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon?.drawable
                )
                adView.iconView?.visibility = View.VISIBLE
            }
        }

        // Price and store are written when the ad has them, but they are hidden in both branches,
        // so they never show.
        if (adView.priceView != null) {
            if (nativeAd.price == null) {
                adView.priceView?.visibility = View.GONE
            } else {
                adView.priceView?.visibility = View.GONE
                (adView.priceView as TextView).text = nativeAd.price
            }
        }

        if (adView.storeView != null) {
            if (nativeAd.store == null) {
                adView.storeView?.visibility = View.GONE
            } else {
                adView.storeView?.visibility = View.GONE
                (adView.storeView as TextView).text = nativeAd.store
            }
        }

        // Rating and advertiser are likewise filled when present and then hidden regardless.
        if (adView.starRatingView != null) {
            if (nativeAd.starRating != null) {
                (adView.starRatingView as RatingBar).rating =
                    nativeAd.starRating!!.toFloat()
            }
            adView.starRatingView?.visibility = View.GONE
        }

        if (adView.advertiserView != null) {
            if (nativeAd.advertiser != null) {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
            }
            adView.advertiserView?.visibility = View.GONE
        }

        // Assign native ad object to the native view.
        adView.nativeAd = nativeAd
    }


    /**
     * applovin_native and admob_native are the containers loadNativeAd calls nativeContainer and
     * adMobContainer, and screenHeigntTemp is forwarded unchanged to the listener or to
     * populateNativeAdView.
     */
    fun showNative(
        applovin_native: ConstraintLayout,
        admob_native: FrameLayout,
        screenHeigntTemp: Int,
        nativeIdAd: String?,
        nativeAdObject: (NativeAd?) -> Unit
    ) {
        // A new request starts only when nothing is stored and an ad unit id is given. If both are
        // null, the else branch runs with a null ad and populateNativeAdView just hides the
        // container.
        if (nativeAd == null && nativeIdAd != null) {
            Log.i("SingleAdsStatus", "Null")
            // The loader is built with the application context; loaded ads go to
            // CallbackAdapter(14) and load events go to NativeAdListener.
            val nativeAdBuilder = AdLoader.Builder(activity.applicationContext, nativeIdAd)
                .forNativeAd(CallbackAdapter(14))
                .withAdListener(
                    NativeAdListener(
                        screenHeigntTemp,
                        this,
                        admob_native,
                        applovin_native,
                        nativeIdAd,
                        nativeAdObject
                    )
                )
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(1).build()
                )
            val adLoader = nativeAdBuilder.build()
            // loadAd returns before the ad arrives, so this call shows nothing and leaves the
            // containers' visibility as it was.
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            Log.i("SingleAdsStatus", "not null")

            val provideNativeAd =
                nativeAd
            // Both containers are made visible before binding; if the ad is null,
            // populateNativeAdView hides nativeContainer again.
            applovin_native.visibility = View.VISIBLE
            admob_native.visibility = View.VISIBLE
            populateNativeAdView(
                provideNativeAd,
                applovin_native,
                admob_native,
                screenHeigntTemp
            )
            // Clearing the field makes the next showNative call load a new ad instead of binding
            // this one again.
            nativeAd = null
        }
    }

}
