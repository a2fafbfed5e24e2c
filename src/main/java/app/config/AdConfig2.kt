package app.config

import android.content.res.Resources

/**
 * Ad, paywall and swap-limit settings. The first group is filled from Firebase Remote Config
 * (DispatchLambda kind 3; defaults in res/xml/remote_config_defaults.xml); the rest keep their
 * defaults.
 */
object AdConfig2 {

    @JvmField var admobAppOpenId = "ca-app-pub-3940256099942544/9257395921"
    @JvmField var splashNativeId = "ca-app-pub-3940256099942544/2247696110"
    @JvmField var langNativeId = "ca-app-pub-3940256099942544/2247696110"
    @JvmField var ob1NativeId = "ca-app-pub-3940256099942544/2247696110"
    @JvmField var homeNativeId = "ca-app-pub-3940256099942544/2247696110"
    @JvmField var innerNativeId = "ca-app-pub-3940256099942544/2247696110"
    @JvmField var exitNativeId = "ca-app-pub-3940256099942544/2247696110"
    @JvmField var collapsBannerId = "ca-app-pub-3940256099942544/6300978111"
    @JvmField var splashInterstitialId = "ca-app-pub-3940256099942544/1033173712"
    @JvmField var rewardedId = "ca-app-pub-3940256099942544/5224354917"
    @JvmField var interstitialCapping = 30
    @JvmField var appOpenCapping = 30
    @JvmField var exitNative = true
    @JvmField var discardNative = true
    @JvmField var homeNativeLayout = 1
    @JvmField var uploadNative = true
    @JvmField var multiUploadNative = true
    @JvmField var videoSwapNative = true
    @JvmField var faceswapNativeNew = true
    @JvmField var waitingNativeNew = true
    @JvmField var settingsNativeAd = 1
    @JvmField var languageNativeAd = 1
    @JvmField var splashNativeNew = 1
    @JvmField var savedImageNative = 1
    @JvmField var onboardingNative = true
    @JvmField var bannerHome = true
    @JvmField var bannerSwapResultNew = true
    @JvmField var bannerFeedback = true
    @JvmField var bannerUploadImage = true
    @JvmField var bannerMultiUpload = true
    @JvmField var bannerVideoSwap = true
    @JvmField var bannerAgingUpload = true
    @JvmField var bannerVideoResult = true
    @JvmField var bannerChooseTemplate = true
    @JvmField var bannerSeeMore = true
    @JvmField var watermarkInterstitial = 1
    @JvmField var upscaleInterstitial = 1
    @JvmField var saveButtonInterstitial = 1
    var faceswapRewardedInter by ::adFormat
    @JvmField var nativeBorder = false
    @JvmField var nativeCtaColor = 0xFF6A3DE8.toInt()
    @JvmField var splashNativeCtaColor = 0xFF6A3DE8.toInt()
    @JvmField var exitNativeCtaColor = 0xFF6A3DE8.toInt()
    @JvmField var homeNativeCtaColor = 0xFF6A3DE8.toInt()
    @JvmField var nativeBorderColor = 0xFF6A3DE8.toInt()
    @JvmField var uploadNativeHeight = 1
    @JvmField var multiUploadNativeHeight = 1
    @JvmField var videoSwapNativeHeight = 1
    @JvmField var waitingNativeHeightNew = 1
    @JvmField var exitNativeHeight = 1
    @JvmField var premiumOnboardingScreen = 1
    @JvmField var premiumHomeAlternate = 0
    @JvmField var premiumPlanNumber = 1
    @JvmField var onboardingPremiumScreenType = 1
    @JvmField var saveBtnPlan = 0
    @JvmField var widgetPlan = 1
    @JvmField var premiumClosePlan = 0
    @JvmField var onboardingScreenNew = true
    @JvmField var collapsibleOnOff = false
    @JvmField var templateFaceswapCount = 3
    @JvmField var customFaceswapCount = 3
    @JvmField var premiumWeeklyBaseKey = "weekly"
    @JvmField var monthlyFreeTrialPeriod = "3 days"
    @JvmField var baseUrlStorage = "https://storage.example/"
    @JvmField var premiumDescription = "Unlock all features"
    @JvmField var premiumDiscount = "50%"
    @JvmField var continueBtnColor = 0xFF6A3DE8.toInt()
    @JvmField var continueBtnTextColor = 0xFFFFFFFF.toInt()
    @JvmField var halloweenPlan = false
    @JvmField var premiumTestingPlan = 0
    @JvmField var ghibliAnimationType = 2
    @JvmField var hairstyleAnimationType = 2
    @JvmField var warriorAnimationType = 2
    @JvmField var superheroAnimationType = 2
    @JvmField var avatarAnimationType = 2
    @JvmField var celebrityAnimationType = 2
    @JvmField var gymAnimationType = 2
    @JvmField var sportsAnimationType = 2

    // Names other callers read the remote values under.
    @JvmField var interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712"
    var admobInterstitialOtherId by ::interstitialAdUnitId
    @get:JvmStatic val adUnitId get() = interstitialAdUnitId
    @get:JvmStatic val INTERSTITIAL_ID get() = interstitialAdUnitId
    val interstitialAdUnit get() = interstitialAdUnitId
    val interstitialAdId get() = interstitialAdUnitId
    val preloadInterstitialId get() = interstitialAdUnitId
    val nativeAdUnitId get() = innerNativeId
    val nativeAdId get() = innerNativeId
    val homeNativeAdId get() = homeNativeId
    val onboardingNativeAdUnitId get() = ob1NativeId
    val rewardedAdUnitId get() = rewardedId
    val bannerAdUnitId get() = collapsBannerId
    val appOpenIntervalSeconds get() = appOpenCapping
    val imageBaseUrl get() = api.ServerSettings.resolve(baseUrlStorage)
    val UPLAOD_URL get() = api.ServerSettings.resolve(baseUrlStorage)
    val trialPeriod get() = monthlyFreeTrialPeriod
    val isHalloweenTheme get() = halloweenPlan
    val onboardingNativeEnabled get() = onboardingNative
    val nativeAdEnabled get() = videoSwapNative
    val isNativeAdEnabled get() = multiUploadNative
    val nativeAdsEnabled get() = uploadNative
    val nativeAdUnit get() = innerNativeId
    val isNativeEnabled get() = exitNative
    val nativeAdMode get() = savedImageNative
    val homeNativeAdType get() = homeNativeLayout
    val ctaColor get() = nativeCtaColor
    val strokeColor get() = nativeBorderColor
    val strokeEnabled get() = nativeBorder

    // Daily free-swap limits: templates (remote images) and custom (local) images.
    val TEMPLATE_SWAP_LIMIT get() = templateFaceswapCount
    val remoteImageSwapLimit get() = templateFaceswapCount
    val maxSwapsDefault get() = templateFaceswapCount
    val cameraKey get() = templateFaceswapCount
    @get:JvmStatic val faceSwapLimit get() = templateFaceswapCount
    @get:JvmStatic val VIDEO_SWAP_LIMIT get() = templateFaceswapCount
    val IMAGE_SWAP_LIMIT get() = customFaceswapCount
    val localImageSwapLimit get() = customFaceswapCount
    val maxSwapsWithLink get() = customFaceswapCount
    val galleryKey get() = customFaceswapCount
    val totalCount get() = templateFaceswapCount
    val urlSwapLimit get() = templateFaceswapCount
    val fileSwapLimit get() = customFaceswapCount

    // Animation type of each home card, in card order.
    val firstCardValue get() = ghibliAnimationType
    val repeatedCardValue get() = hairstyleAnimationType
    val fourthCardValue get() = warriorAnimationType
    val fifthCardValue get() = superheroAnimationType
    val seventhCardValue get() = avatarAnimationType
    val eighthCardValue get() = celebrityAnimationType
    val tenthCardValue get() = gymAnimationType
    val lastCardValue get() = sportsAnimationType

    /** The screen density in dpi, which the ad containers size themselves by. */
    val screenDensityDpi get() = Resources.getSystem().displayMetrics.densityDpi
    val nativeAdHeight get() = screenDensityDpi
    val screenWidthDp get() = screenDensityDpi
    val nativeAdConfig get() = screenDensityDpi
    val screenDpi get() = screenDensityDpi

    // Screen and ad-flow variants.
    @JvmField var adType = 0
    /** The swaps' ad before the result (remote faceswap_rewarded_inter): 0 interstitial, 1 rewarded, else none. */
    @JvmField var adFormat = 1
    @JvmField var adStrategy = 0
    @JvmField var AD_FLOW = 0
    @JvmField var AD_MODE = 0
    @JvmField var rewardedStrategy = 0
    @JvmField var trialOfferMode = 0
    @JvmField var isTrialEnabled = true
    var adVariant = 0
    var dialogVariant = 0
    var laterDialogVariant = 0
    var homeOfferVariant = 0
    var interstitialMode = 0
    var paywallVariant = 0
    var premiumAdType by ::premiumClosePlan
    var premiumScreenType = 0
    var premiumScreenVariant = 0
    var premiumVariantFirst by ::premiumPlanNumber
    var premiumVariantRepeat = 0
    var primaryAdLevel = 0
    var secondaryAdLevel = 0
    var primaryMode = 0
    var secondaryMode = 0
    var tertiaryMode = 0
    var storageAction = 0
    var storageMode = 0
    var trialOfferType = 0
    var trialScreenType = 0
    var variant = 0
    var weeklyPromptStep = 0
    var configVersion = 0
    var isEnabled = true
    var nativeEnabled = true
    var isAltOfferStyle = false
    var isDarkTheme = false
    var useGlowBackground = false
    var useNoSpacingTrialBackground = false
    var usePremiumVariant by ::halloweenPlan
    var useSecondAd = false
    var nextButtonTextColor = 0xFFFFFFFF.toInt()
    var nextButtonBackgroundColor = 0xFF6A3DE8.toInt()
    var priceLabel = ""
}
