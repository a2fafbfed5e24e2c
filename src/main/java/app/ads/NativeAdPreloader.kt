/*
 * Keeps one preloaded AdMob native ad per screen in slots shared across the process, and renders a
 * stored ad into a screen's container. Each preload method checks its slot and loading flag, sets
 * the flag, and starts an AdLoader whose native-ad callback fills the slot and clears the flag. A
 * screen later passes the stored ad to populateNativeAdView, which inflates a layout chosen by
 * style, binds the ad's assets and colours them by screen name. Many properties are delegated
 * aliases of a few backing slots, flags and one holder, so a write through any alias is seen
 * through all of its partners.
 */
package app.ads

import config.AdConfig
import android.content.Context as ActivityContext
import app.ads.NativeAdCallback as NativeAdHolder
import app.ads.NativeAdStyle as NativeAdLayout
import app.locale.UiHelpers
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.ads.DiscardDialogAdListener
import com.gardevex.funswap.domain.ads.ExitAdListener
import com.gardevex.funswap.domain.ads.GenericAdListener
import com.gardevex.funswap.domain.ads.HomeAdListener
import com.gardevex.funswap.domain.ads.LanguageAdListener as LanguageNativeAdListener
import android.content.Context
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

object NativeAdPreloader {

    /**
     * Each slot holds at most one loaded ad. A non-null slot makes its preload method return
     * early, so another load for that slot starts only after something sets it back to null.
     */
    var languageNativeAd: NativeAd? = null
    var exitNativeAd: NativeAd? = null
    var genericNativeAd: NativeAd? = null
    var homeNativeAd: NativeAd? = null
    /**
     * Delegates to the onboardingNativeAd property by reference, so reading or writing
     * splashNativeAd reads or writes that field. After splashNativeAd = ad, onboardingNativeAd,
     * savedImageNativeAd and preloadedAd all return ad. The forward reference works because the
     * delegate is only followed at access time.
     */
    var splashNativeAd by ::onboardingNativeAd
    var onboardingNativeAd: NativeAd? = null
    var savedImageNativeAd by ::onboardingNativeAd
    @JvmField var discardNativeAd: NativeAd? = null

    /**
     * One flag per slot. It is checked together with the slot, so a caller cannot start a second
     * load while the first is still pending.
     */
    var languageLoading = false
    var exitLoading = false
    var genericLoading = false
    var homeLoading = false
    var splashLoading = false
    var onboardingLoading = false
    var discardLoading = false


    @JvmField var splashAdHolder: NativeAdHolder? = null
    var onboardingAdHolder: NativeAdHolder? = null
    var savedImageAdHolder: NativeAdHolder? = null
    var exitAdHolder: NativeAdHolder? = null
    var homeAdHolder: NativeAdHolder? = null
    val adHolders = mutableListOf<NativeAdHolder>()

    // The same slots, flags and holder under the names the screens and callbacks use.
    var preloadedAd by ::onboardingNativeAd
    var loadedAd by ::homeNativeAd
    var pendingAd by ::genericNativeAd
    /**
     * cachedNativeAd and discardNativeAdCopy are both languageNativeAd, the slot that
     * preloadDiscardDialogAd fills and checks.
     */
    var cachedNativeAd by ::languageNativeAd
    var discardNativeAdCopy by ::languageNativeAd
    var isSplashNativeAdLoading by ::splashLoading
    var isOnboardingAdLoading by ::onboardingLoading
    /**
     * isOnboardingAdLoading and isSavedImageNativeAdLoading share onboardingLoading, so setting
     * either one sets the other.
     */
    var isSavedImageNativeAdLoading by ::onboardingLoading
    var isExitNativeAdLoading by ::exitLoading
    var isDiscardNativeAdLoading by ::discardLoading
    var isGenericNativeAdLoading by ::genericLoading
    var isHomeNativeAdLoading by ::homeLoading
    /**
     * onboardingAdCallback, nativeAdListener, onNativeLoaded and adLoadCallback are four names for
     * splashAdHolder.
     */
    var onboardingAdCallback by ::splashAdHolder
    var nativeAdListener by ::splashAdHolder
    var onNativeLoaded by ::splashAdHolder
    var adLoadCallback by ::splashAdHolder
    fun getDiscardNativeAd() = discardNativeAd
    fun setDiscardNativeAd(ad: NativeAd?) { discardNativeAd = ad }
    fun setSplashAdHolder(holder: NativeAdHolder?) { splashAdHolder = holder }
    /**
     * Same as preloadDiscardDialogAd; the result lands in languageNativeAd.
     */
    fun load(context: ActivityContext, adUnitId: String) = preloadDiscardDialogAd(context, adUnitId)
    /**
     * Same as preloadExitAd; the result lands in exitNativeAd.
     */
    fun loadNativeAd(context: Context, adUnitId: String) = preloadExitAd(context, adUnitId)

    /**
     * Starts loading a native ad for the discard dialog unless languageNativeAd already holds one
     * or a load is pending. DiscardDialogAdListener receives the loader's ad events, including
     * failures.
     */
    fun preloadDiscardDialogAd(context: ActivityContext, adUnitId: String) {
        if (languageNativeAd != null || discardLoading) {
            Log.i("admob_native_ad", "PreLoadNative: Discard dialog Native ad is already loaded or loading")
            return
        }
        Log.i("admob_native_ad", "PreLoadNative: Discard dialog Loading Native Ad with ID: $adUnitId")
        // Set before the load starts, so a repeat call made while it is in flight returns early.
        // The flag is cleared when the ad arrives or the load fails.
        discardLoading = true
        // The AdChoices overlay is placed in the ad's top-right corner. loadAd returns at once,
        // and the ad arrives later through the forNativeAd callback.
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                languageNativeAd = nativeAd
                discardLoading = false
            }
            .withAdListener(DiscardDialogAdListener(context, adUnitId))
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Same pattern as the other preload methods, but the guard and the callback both use
     * discardNativeAd and languageLoading. Screens reach the result through getDiscardNativeAd.
     */
    fun preloadLanguageAd(context: Context, adUnitId: String) {
        if (discardNativeAd != null || languageLoading) {
            Log.i("admob_native_ad", "PreLoadNative: Language Native ad is already loaded or loading")
            return
        }
        Log.i("admob_native_ad", "PreLoadNative: Loading Language Native Ad with ID: $adUnitId")
        languageLoading = true
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                discardNativeAd = nativeAd
                languageLoading = false
            }
            .withAdListener(LanguageNativeAdListener(context, adUnitId))
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Fills exitNativeAd, and does nothing while that slot is filled or exitLoading is true.
     * Failures are reported to ExitAdListener.
     */
    fun preloadExitAd(context: Context, adUnitId: String) {
        if (exitNativeAd != null || exitLoading) {
            Log.i("admob_native_ad", "PreLoadNative: Exit Native ad is already loaded or loading")
            return
        }
        Log.i("admob_native_ad", "PreLoadNative: Exit Loading Native Ad with ID: $adUnitId")
        exitLoading = true
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                exitNativeAd = nativeAd
                exitLoading = false
            }
            .withAdListener(ExitAdListener(context, adUnitId))
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Fills genericNativeAd, gated by genericLoading. Ad events go to GenericAdListener.
     */
    fun preloadGenericAd(context: Context, adUnitId: String, screenName: String) {
        if (genericNativeAd != null || genericLoading) {
            Log.i("admob_native_ad", "PreLoadNative: Generic Native ad is already loaded or loading")
            return
        }
        Log.i("admob_native_ad", "PreLoadNative: Generic Native Loading Native Ad with ID: $adUnitId")
        genericLoading = true
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                genericNativeAd = nativeAd
                genericLoading = false
            }
            .withAdListener(GenericAdListener(context, adUnitId))
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Fills homeNativeAd, gated by homeLoading. Ad events go to HomeAdListener.
     */
    fun preloadHomeAd(context: Context, adUnitId: String) {
        if (homeNativeAd != null || homeLoading) {
            Log.i("admob_native_ad", "PreLoadNative: Home Native ad is already loaded or loading")
            return
        }
        Log.i("admob_native_ad", "PreLoadNative: Home Native Loading Native Ad with ID: $adUnitId")
        homeLoading = true
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forNativeAd { nativeAd ->
                homeNativeAd = nativeAd
                homeLoading = false
            }
            .withAdListener(HomeAdListener(context, adUnitId))
            .withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Shows ad inside adMobNativeContainer, or hides nativeContainer when ad is null. screenName
     * picks text and button colours and is matched exactly, including case. The method touches
     * views, so it must run on the UI thread.
     */
    fun populateNativeAdView(
        ad: NativeAd?,
        context: Context,
        nativeContainer: ConstraintLayout,
        adMobNativeContainer: FrameLayout,
        nativeLayout: NativeAdLayout,
        screenName: String
    ) {
        // With a null ad nothing is inflated, and the whole nativeContainer collapses.
        if (ad != null) {
            Log.i("admob_native_ad", "PreLoadNative populateUnifiedNativeAdView: Showing Native Ad")
            val adTemplate = nativeContainer.findViewById<android.widget.TextView>(R.id.adTemplate)
            val adCard = nativeContainer.findViewById<MaterialCardView>(R.id.adCard)
            // Under Yandex ads the card border takes the configured stroke colour. A container
            // without an adCard view is skipped by the safe call.
            if (AdConfig.isYandexAds) {
                adCard?.let {
                    it.strokeColor = AdConfig.nativeAdYandexStrokeColor
                }
            }
            // The template label is hidden once a real ad is about to be shown; it is optional in
            // the container.
            adTemplate?.visibility = View.GONE

            val inflater = LayoutInflater.from(context)

            // Style picks the layout. For example, NATIVE_BANNER inflates small_native_ad, while
            // NATIVE_7B and any unlisted style inflate native_ad. With no parent passed, the root
            // gets default layout params when it is added below.
            val adView2: NativeAdView = when (nativeLayout) {
                NativeAdLayout.NATIVE_7B -> inflater.inflate(R.layout.native_ad, null) as NativeAdView
                NativeAdLayout.NATIVE_6C -> inflater.inflate(R.layout.native_ad_wo_googleplus, null) as NativeAdView
                NativeAdLayout.NATIVE_BANNER -> inflater.inflate(R.layout.small_native_ad, null) as NativeAdView
                else -> inflater.inflate(R.layout.native_ad, null) as NativeAdView
            }

            adMobNativeContainer.visibility = View.VISIBLE
            UiHelpers.invokeSafely {
                adMobNativeContainer.visibility = View.VISIBLE
            }

            // Nothing is removed from the container first, so calling this twice on the same
            // container leaves two ad views in it.
            adMobNativeContainer.addView(adView2)

            // Only some layouts contain a media view
            if (adView2.findViewById<View?>(R.id.ad_media) != null) {
                adView2.mediaView = adView2.findViewById(R.id.ad_media)
            }
            // findViewById gives null when the chosen layout lacks an id. Every later asset block
            // checks for that, so smaller layouts simply skip the missing assets.
            adView2.headlineView = adView2.findViewById(R.id.ad_headline)
            adView2.bodyView = adView2.findViewById(R.id.ad_body)
            adView2.callToActionView = adView2.findViewById(R.id.ad_call_to_action)
            adView2.iconView = adView2.findViewById(R.id.ad_icon)
            if (adView2.headlineView != null) {
                // A missing headline makes the view INVISIBLE rather than GONE, so it keeps its
                // space and the layout does not shift.
                if (ad.headline != null) {
                    (adView2.headlineView as TextView).visibility = View.VISIBLE
                    (adView2.headlineView as TextView).text = ad.headline
                    (adView2.headlineView as TextView).isSelected = true
                    // Only onboardingAd (black text) and splashAd (white text) override colours.
                    // Any other screen name keeps the layout's own text colour.
                    if (screenName.equals("onboardingAd")) {
                        (adView2.headlineView as TextView).setTextColor(
                            ColorStateList.valueOf(context.getColor(R.color.black))
                        )
                    }
                    if (screenName.equals("splashAd")) {
                        (adView2.headlineView as TextView).setTextColor(
                            ColorStateList.valueOf(context.getColor(R.color.colorwhite))
                        )
                    }
                } else {
                    (adView2.headlineView as TextView).visibility = View.INVISIBLE
                }
            }
            if (adView2.bodyView != null) {
                // Same rule as the headline: a null body keeps its space, and a present body is
                // recoloured only for the onboarding and splash screens.
                if (ad.body == null) {
                    adView2.bodyView?.visibility = View.INVISIBLE
                } else {
                    adView2.bodyView?.visibility = View.VISIBLE

                    (adView2.bodyView as TextView).text = ad.body

                    if (screenName.equals("onboardingAd")) {
                        (adView2.bodyView as TextView).setTextColor(
                            ColorStateList.valueOf(context.getColor(R.color.black))
                        )
                    }
                    if (screenName.equals("splashAd")) {
                        (adView2.bodyView as TextView).setTextColor(
                            ColorStateList.valueOf(context.getColor(R.color.colorwhite))
                        )
                    }
                }
            }
            if (adView2.callToActionView != null) {
                // A null call to action stays INVISIBLE. Otherwise its tint is chosen by screen
                // name.
                if (ad.callToAction == null) {
                    adView2.callToActionView?.visibility = View.INVISIBLE
                } else {
                    adView2.callToActionView?.visibility = View.VISIBLE
                    (adView2.callToActionView as TextView).text = ad.callToAction
                    // The tint comes from a chain of exact matches. For example, "exitDialog"
                    // takes nativeAdCtaColorOnExit, "savedImageAd" takes green_4, and an unmatched
                    // name such as "genericAd" falls through to nativeAdCtaColorOnLanguage.
                    if (screenName.equals("exitDialog")) {
                        (adView2.callToActionView as TextView).setBackgroundTintList(
                            ColorStateList.valueOf(AdConfig.nativeAdCtaColorOnExit)
                        )
                    } else if (screenName.equals("onboardingAd")) {
                        (adView2.callToActionView as TextView).backgroundTintList =
                            ColorStateList.valueOf(context.getColor(R.color.colorPrimary))
                        (adView2.callToActionView as TextView).setBackgroundResource(R.drawable.onboard_cta_bg)
                    } else if (screenName.equals("languageAd")) {
                        (adView2.callToActionView as TextView).setBackgroundTintList(
                            ColorStateList.valueOf(AdConfig.nativeAdCtaColorOnLanguage)
                        )
                    } else if (screenName.equals("splashAd")) {
                        (adView2.callToActionView as TextView).setBackgroundTintList(
                            ColorStateList.valueOf(AdConfig.nativeAdCtaColorOnSplash)
                        )
                    } else if (screenName.equals("homeAd")) {
                        (adView2.callToActionView as TextView).setBackgroundTintList(
                            ColorStateList.valueOf(AdConfig.nativeAdCtaColorOnHome)
                        )
                    } else if (screenName.equals("savedImageAd")) {
                        (adView2.callToActionView as TextView).setBackgroundTintList(
                            ColorStateList.valueOf(context.getColor(R.color.green_4))
                        )
                    } else {
                        (adView2.callToActionView as TextView).setBackgroundTintList(
                            ColorStateList.valueOf(AdConfig.nativeAdCtaColorOnLanguage)
                        )
                    }
                }
            }
            if (adView2.iconView != null) {
                // Unlike the text assets, a missing icon is GONE, so the layout closes the space
                // the icon would have taken.
                if (ad.icon == null) {
                    adView2.iconView?.visibility = View.GONE
                } else {
                    (adView2.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                    (adView2.iconView as ImageView).visibility = View.VISIBLE
                }
            }
            if (adView2.priceView != null) {
                if (ad.price == null) {
                    adView2.priceView?.visibility = View.GONE
                } else {
                    adView2.priceView?.visibility = View.GONE
                    (adView2.priceView as TextView).text = ad.price
                }
            }
            if (adView2.storeView != null) {
                if (ad.store == null) {
                    adView2.storeView?.visibility = View.GONE
                } else {
                    adView2.storeView?.visibility = View.GONE
                    (adView2.storeView as TextView).text = ad.store
                }
            }
            if (adView2.starRatingView != null) {
                if (ad.starRating != null) (adView2.starRatingView as RatingBar).rating =
                    ad.starRating!!.toFloat()
                adView2.starRatingView?.visibility = View.GONE
            }
            if (adView2.advertiserView != null) {
                if (ad.advertiser != null) {
                    (adView2.advertiserView as TextView).text = ad.advertiser
                }
                adView2.advertiserView?.visibility = View.GONE
            }

            // Called last, after every asset view is assigned. This call hands the ad to the view,
            // which uses the views registered above for the ad's clicks and impressions.
            adView2.setNativeAd(ad)
        } else {
            nativeContainer.visibility = View.GONE
        }
    }

    /**
     * showNativeAd, populateNativeAd and populate take the same arguments and only forward them to
     * populateNativeAdView.
     */
    fun showNativeAd(ad: NativeAd?, context: Context, nativeContainer: ConstraintLayout, adMobNativeContainer: FrameLayout, nativeLayout: NativeAdLayout, screenName: String) =
        populateNativeAdView(ad, context, nativeContainer, adMobNativeContainer, nativeLayout, screenName)
    fun populateNativeAd(ad: NativeAd?, context: Context, nativeContainer: ConstraintLayout, adMobNativeContainer: FrameLayout, nativeLayout: NativeAdLayout, screenName: String) =
        populateNativeAdView(ad, context, nativeContainer, adMobNativeContainer, nativeLayout, screenName)
    fun populate(ad: NativeAd?, context: Context, nativeContainer: ConstraintLayout, adMobNativeContainer: FrameLayout, nativeLayout: NativeAdLayout, screenName: String) =
        populateNativeAdView(ad, context, nativeContainer, adMobNativeContainer, nativeLayout, screenName)


}
