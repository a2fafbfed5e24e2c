package app.config

/**
 * Remote-config switches of the result and home screens; the remote values live in [AdConfig2],
 * the rest keep their defaults.
 */
object RemoteConfig {
    val templateSwapLimit get() = AdConfig2.templateFaceswapCount
    val customSwapLimit get() = AdConfig2.customFaceswapCount
    val interstitialAdUnitId get() = AdConfig2.interstitialAdUnitId
    val nativeAdUnitId get() = AdConfig2.innerNativeId
    val homeNativeAdId get() = AdConfig2.homeNativeId
    val homeNativeAdType get() = AdConfig2.homeNativeLayout
    val floatingWidgetMode get() = AdConfig2.widgetPlan
    val saveRewardType get() = AdConfig2.saveBtnPlan
    var premiumSaveMode = 1
    val saveAdType get() = AdConfig2.saveButtonInterstitial
    /** The paywall the splash opens for an unpaid user (1 pager, 2 premium, 3 free trial): onboarding_premium_screen_type. */
    val splashScreenType get() = AdConfig2.onboardingPremiumScreenType
    val newPremiumScreen get() = AdConfig2.halloweenPlan
    val showResultNative get() = AdConfig2.faceswapNativeNew
    val showDialogNative get() = AdConfig2.discardNative
}
