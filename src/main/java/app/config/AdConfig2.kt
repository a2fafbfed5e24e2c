package app.config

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
    var saveButtonInterstitial by ::adStrategy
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
    var saveBtnPlan by ::rewardedStrategy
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

    // Each screen's native layout code (350-399 tall, 270-279 short), read beside that screen's native
    // switch: the single swap's upload_native_height, the multi swap's, the video swap's and the exit dialog's.
    val screenDpi get() = uploadNativeHeight
    val nativeAdHeight get() = multiUploadNativeHeight
    val screenDensityDpi get() = videoSwapNativeHeight
    val nativeAdConfig get() = videoSwapNativeHeight
    val screenWidthDp get() = exitNativeHeight

    // Screen and ad-flow variants.
    @JvmField var adType = 0
    /** The swaps' ad before the result (remote faceswap_rewarded_inter): 0 interstitial, 1 rewarded, else none. */
    @JvmField var adFormat = 1
    /** The save's ad for other users (1 interstitial, 2 rewarded): save_button_interstitial, read as primaryMode too. */
    @JvmField var adStrategy = 1
    @JvmField var AD_FLOW = 0
    @JvmField var AD_MODE = 0
    /** The save's route (reward offer, interstitial or paywall): save_btn_plan, read as saveBtnPlan and secondaryMode too. */
    @JvmField var rewardedStrategy = 0
    @JvmField var trialOfferMode = 0
    @JvmField var isTrialEnabled = true
    var adVariant = 0
    // The premium routes of the upload tab's premium gate (ClickDispatcher 19), the home widget (15)
    // and the settings row read the swap result's route values (SwitchCallback) under their own names.
    val dialogVariant get() = premiumPlanNumber
    val laterDialogVariant get() = premiumVariantRepeat
    val homeOfferVariant get() = premiumScreenType
    val interstitialMode get() = watermarkInterstitial
    var paywallVariant = 0
    val premiumAdType get() = premiumClosePlan
    var premiumScreenType = 0
    val premiumScreenVariant get() = premiumScreenType
    val premiumVariantFirst get() = premiumPlanNumber
    var premiumVariantRepeat = 0
    val primaryAdLevel get() = premiumPlanNumber
    val secondaryAdLevel get() = premiumVariantRepeat
    val primaryMode get() = adStrategy
    val secondaryMode get() = rewardedStrategy
    var tertiaryMode = 0
    var storageAction = 0
    var storageMode = 0
    var trialOfferType = 0
    var trialScreenType = 0
    val variant get() = watermarkInterstitial
    /** The splash's paywall type (3: the weekly free trial), read as the splash interstitial closes. */
    val weeklyPromptStep get() = onboardingPremiumScreenType
    /** The processing dialog's native layout (351 large), as the waiting screen's native height. */
    val configVersion get() = waitingNativeHeightNew
    var isEnabled = true
    val nativeEnabled get() = discardNative
    var isAltOfferStyle = false
    val isDarkTheme get() = halloweenPlan
    var useGlowBackground = false
    var useNoSpacingTrialBackground = false
    val usePremiumVariant get() = halloweenPlan
    val useSecondAd get() = halloweenPlan
    /** The onboarding's next button: the remote continue-button colours. */
    val nextButtonTextColor get() = continueBtnTextColor
    val nextButtonBackgroundColor get() = continueBtnColor
    var priceLabel = ""
}
