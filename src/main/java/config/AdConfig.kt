package config

import app.config.AdConfig2

/**
 * Ad settings read under this object's names; the remote-config values live in [AdConfig2], the
 * rest keep their defaults.
 */
object AdConfig {
    val appOpenAdUnitId get() = AdConfig2.admobAppOpenId
    val adUnitId get() = AdConfig2.innerNativeId
    val nativeAdIdPrimary get() = AdConfig2.langNativeId
    var nativeAdIdSecondary = "ca-app-pub-3940256099942544/2247696110"
    @get:JvmStatic val uploadTabInterstitial get() = AdConfig2.interstitialAdUnitId
    @get:JvmStatic val videoSwapTemplate get() = AdConfig2.templateFaceswapCount
    val adMode get() = AdConfig2.settingsNativeAd
    val adStyle get() = AdConfig2.languageNativeAd
    val splashNativeAdType get() = AdConfig2.splashNativeNew
    val nativeAdCtaColorOnSplash get() = AdConfig2.splashNativeCtaColor
    val nativeAdCtaColorOnHome get() = AdConfig2.homeNativeCtaColor
    val nativeAdCtaColorOnExit get() = AdConfig2.exitNativeCtaColor
    val nativeAdCtaColorOnLanguage get() = AdConfig2.nativeCtaColor
    val nativeAdYandexStrokeColor get() = AdConfig2.nativeBorderColor
    val isYandexAds get() = AdConfig2.nativeBorder
    var isPrimaryFlow = true

    /** Whether an interstitial is loaded and ready to show. */
    val isAdAvailable get() = app.ads.InterstitialAdManager.interstitialAd != null
    var isCustomPresetBillingFlow: Boolean? = false
    var homeBannerType = 0

    // Banner switches for destinations of the shared banner controller.
    var showNoAudioPreviewBanner = false
    var showBmiBanner = false
    var showGpaBanner = false
    var showFuelEfficiencyBanner = false
    var showHeightBanner = false
    var showAgeBanner = false
    var showSportsTipBanner = false
    var showSalaryBanner = false
    var showYearBanner = false
    var showCalorieBanner = false
}
