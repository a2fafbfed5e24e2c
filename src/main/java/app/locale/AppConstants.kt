package app.locale

import com.gardevex.funswap.domain.models.TargetToSourceFace
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide constants and shared values: billing product and plan ids, the current swap's
 * faces and urls, ad-showing flags and the api key sent with every swap.
 */
object AppConstants {

    // Billing product, base-plan and offer ids (placeholders for the store's ids).
    @JvmField var SUBSCRIPTION_ID = "weekly"
    @JvmField var WEEKLY_TRIAL = "weekly-trial"
    @JvmField var basePlanId = "weekly"
    @JvmField var offerId = "weekly-offer"
    @JvmField var premium30OfferId = "weekly-offer-30"
    @JvmField var premium50OfferId = "weekly-offer-50"
    @JvmField var trialPlanId = "monthly"
    @JvmField var trialOfferId = "monthly-trial"
    var primaryBasePlanId by ::weeklyProductId
    var secondaryBasePlanId by ::yearlyProductId
    var productId by ::trialPlanId
    @JvmField var productPlanId = "weekly"
    @JvmField var weekly30PlanId = "weekly-30"
    // The weekly/yearly plan pair of the pager and premium screens; remote config (premium_testing_plan) picks it.
    @JvmField var weeklyProductId = "weekly"
    @JvmField var yearlyProductId = "yearly"
    @JvmField var monthlyProductId = "monthly"
    @JvmField var monthlyProProductId = "monthly-pro"
    @JvmField var monthlySaveProductId = "monthly-save"
    @JvmField var monthlyOfferProductId = "monthly-offer"
    @JvmField var yearlySaveProductId = "yearly-save"
    @JvmField var yearlyOfferProductId = "yearly-offer"
    var weeklyPlanId by ::weeklyProductId
    var yearlyPlanId by ::yearlyProductId
    @JvmField var subscriptionProductId = "weekly"
    @JvmField var subscriptionOfferId = "weekly-offer-50"
    @JvmField var premiumOfferId = "weekly"
    @JvmField var premiumOfferDetail = "weekly-offer-30"
    var defaultProductId by ::weeklyProductId
    var defaultPlanId by ::weeklyProductId
    @JvmField var topicPrimary = "monthly"
    @JvmField var topicSecondary = "yearly"
    @JvmField var downloadVideo = "monthly"
    @JvmField var useVideo = "monthly-halloween"
    var trialVideo by ::useVideo
    @JvmField var premiumSource = "home"

    // The premium screen's plans: the weekly and monthly subscriptions and the one-time lifetime product.
    const val ONE_WEEKLY = "weekly"
    const val ONE_MONTH = "monthly"
    const val LIFETIME = "lifetime"
    var weeklyProductKey by ::weeklyProductId

    /** Set when the premium screen shows; an interstitial may follow it. */
    @JvmField var canShowInterstialAd = false

    // The swap being prepared: faces of the target image, each with the source face put on it.
    @JvmField val targetToSourceFaces = ArrayList<TargetToSourceFace>()
    val targetFaces get() = targetToSourceFaces
    fun getSelectedFaces() = targetToSourceFaces

    /**
     * Url of the picture last uploaded: the upload tab's picture, the multi swap's target (a template's own url, or
     * the user's picture on storage; emptied when the next target's faces are collected), the single swap's face.
     */
    @JvmField var uploadedImageUrl = ""
    val sourceImageUrl get() = uploadedImageUrl
    val uploadPath get() = uploadedImageUrl
    fun getImagePath() = uploadedImageUrl

    /** Url of the template picked as the swap target (the video swap reads it as selectedTemplate). */
    var mediaUrl by ::selectedTemplate
    val targetImageUrl get() = mediaUrl
    var storageImageUrl by ::uploadedImageUrl
    @JvmField var defaultImageUrl = ""
    @JvmField var selectedTemplate = ""
    var selectedImageFaceUrl by ::uploadedImageUrl
    var resultPath by ::uploadedImageUrl
    var faceSwapNote by ::uploadedImageUrl
    var lastMessage by ::uploadedImageUrl
    @JvmField var swapCount = 0
    @JvmField var uploadTag = "single"
    @JvmField var enhancerOption = "enhance"
    @JvmField var videoSwapBackground = "video_swap"
    @JvmField var MULTI_SWAP = "multi_swap"
    val baseUrl: String get() = api.ServerSettings.baseUrl("alpha")

    /** Placeholder for the key every swap request carries. */
    @JvmField var apiKey = "API_KEY_PLACEHOLDER"
    fun getApiToken() = apiKey

    // Ad and screen state.
    @JvmField var isRewardedAdActive = false
    @JvmField var isAdShowing = false
    /** No app-open ad on a return to the app while an interstitial is on screen. */
    val dontShowAppOpen get() = isAdShowing
    @JvmField var interstitialShown = false
    @JvmField var splashShown = false
    @JvmField var isPremiumScreenShowing = false
    @JvmField var isPremiumScreenShown = false
    @JvmField var isDestroyed = false
    lateinit var mAdManagerAdView: AdManagerAdView

    /** Scope for work that outlives a screen. */
    @JvmField val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
