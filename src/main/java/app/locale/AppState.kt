package app.locale

import ads.nativead.AdmobLoadCallback
import app.adapters2.NativeAdBinder
import app.ui.actions.SwapProgressFragment
import com.gardevex.funswap.domain.models.BeforeAfterItem
import com.gardevex.funswap.domain.models.GalleryImages
import com.gardevex.funswap.domain.models.SwapResponse
import com.gardevex.funswap.domain.models.TemplateDataResponse
import com.gardevex.funswap.presentation.ui.fragments.MainFragment
import app.ui.actions.HomeFragment2

/**
 * Process-wide in-memory state. Nothing here is persisted, so every field goes back to its default
 * when the process restarts.
 */
object AppState {

    var sessionId: String? = null
    var adUnitId : String? = null
    @JvmField var isPremium: Boolean = false
    @JvmField var selectedStyle: String? = null
    var isLoading: Boolean = false
    var errorMessage: String? = null
    var imageUrl: String? = null
    @JvmField var templateName: String? = null
    @JvmField var resultImagePath: String? = null
    var languageCode: String? = null
    @JvmField var isFirstLaunch: Boolean = false
    @JvmField var isAdShown: Boolean = false
    @JvmField var isCameraOpen: Boolean = false
    @JvmField var isPermissionGranted: Boolean = false
    var isSwapping: Boolean = false
    var resultText: String? = null
    var faceSwapState: HomeFragment2? = null
    @JvmField var isSaved: Boolean = false
    @JvmField var lastSwapResponse: SwapResponse? = null
    @JvmField var shareText: String? = null
    @JvmField var isNetworkAvailable: Boolean = false
    @JvmField var promoCode: String? = null
    @JvmField var isSubscribed: Boolean = false
    var isTutorialShown: Boolean = false
    var isRatingDialogShown: Boolean = false
    var backgroundImage: String? = null
    var isAnimating: Boolean = false
    var templateSelection: SwapProgressFragment? = null
    var cameraFilePath: String? = null
    /**
     * Defaults to an empty string, not null, unlike most other text fields here.
     */
    var cachedQuery: String = ""
    @JvmField var deviceId: String? = null
    var isDarkTheme: Boolean = false
    @JvmField var referrer: String? = null
    /**
     * Defaults to true, while most other flags start false.
     */
    var isNotificationEnabled: Boolean = true
    /**
     * Starts in SINGLE mode until something assigns another mode.
     */
    @JvmField var swapMode : ViewMode = ViewMode.SINGLE
    /**
     * The app's open count (stored "rating_status", read at splash as ratingStatus); 1 is the first open.
     */
    @JvmField var pageIndex = 1
    var resultListener: AdmobLoadCallback? = null
    var isVipUser: Boolean = false
    var isLoggedIn: Boolean = false
    /**
     * Declared val, so the list instance never changes and only its contents are mutated. The
     * other lists are var and can be replaced outright.
     */
    val recentImages = ArrayList<String>()
    var favoriteTemplates = mutableListOf<Any>()
    var isUploading: Boolean = false
    var historyItems = mutableListOf<GalleryImages>()
    var currentTemplateData: TemplateDataResponse? = null
    var isReady: Boolean = false
    var retryCount = 0
    var isTrialActive: Boolean = false
    var cacheKey: String? = null
    @JvmField var isRefreshing: Boolean = false
    @JvmField var isFullscreen: Boolean = false
    /**
     * Auto-save is on unless it is explicitly turned off.
     */
    @JvmField var isAutoSaveEnabled = true
    var userMessage : String = ""
    var selectedIndex = 0
    var mainFragment: MainFragment? = null
    var adLoader : NativeAdBinder? = null
    var permissionCallback: AdmobLoadCallback? = null
    var interstitialAd: NativeAdBinder? = null
    @JvmField var isFaceDetected: Boolean = false
    var isCropped: Boolean = false
    @JvmField var outputFormat: String? = null
    var isVibrationOn: Boolean = false
    var filterName: String? = null
    @JvmField var sharedFilePath: String = ""
    var sharedMimeType: String = ""
    @JvmField var pendingUploads = mutableListOf<String>()

    @JvmField val instance = this

    // Accessor names other callers use for the fields above.
    fun getDeviceId() = deviceId
    val selectedImageUri get() = deviceId
    fun getSelectedStyle() = selectedStyle
    fun getSharedFilePath() = sharedFilePath
    val targetImageUrl get() = sharedFilePath
    var bunnyImageUrl by ::sharedMimeType
    var bunnyImagePath: String?
        get() = sharedMimeType.ifEmpty { null }
        set(value) { sharedMimeType = value ?: "" }
    fun setSaved(saved: Boolean) { isSaved = saved }
    @JvmStatic fun setSwapMode(mode: ViewMode) { swapMode = mode }
    fun setReferrer(path: String?) { referrer = path }
    val rewardClaimed get() = isFullscreen

    /** The stored "rating_status" open count, read at splash into pageIndex; 1 is the first open. */
    var ratingStatus by ::pageIndex
    val openCount get() = ratingStatus
    val sessionCount get() = ratingStatus
    var isFirstTime = false
    var splashShown = false
    /** The splash sent an unpaid user to its paywall (isFaceDetected, which the paywalls' close reads). */
    var navigatedFromSplash by ::isFaceDetected
    var launchTabActivity = false
    var isGalleryRedirection = false
    var isPrimaryStyle = false

    // The feature the current result comes from: the mode flags home's ghibli and enhancer buttons set (isSubscribed,
    // isRatingDialogShown) and the avatar flag (isTutorialShown), read by the result screen's save and enhance clicks.
    val isGhibli get() = isSubscribed
    var showingGhibliAd = false
    val isGhibliEnhancer get() = isGhibli
    val isAvatar get() = isTutorialShown
    var showingAvatarAd = false
    val isEnhancer get() = isRatingDialogShown
    var showingEnhancerAd = false
    var showingSingleAd = false
    var showingSwapAd = false
    var showingVideoAd = false
    var showingPremiumAd = false
    var showingUploadImageAd = false

    // Swap and result state.
    @JvmField var resultImageUrl: String? = null
    /** The enhancer's and Ghibli's result under the names the swaps write and the result screen reads: the saved url (errorMessage), the recorded one (imageUrl), the one the saved screen opens (promoCode). */
    var currentImageUrl by ::errorMessage
    var displayImageUrl by ::imageUrl
    var shareImageUrl by ::promoCode
    /** The swap screens' result url is the one the result screen shows. */
    var resultUrl by ::resultImageUrl
    var resultImage: Any? = null
    var reloadImageUrl: String? = null
    var reloadResult = false
    var resultLoaded = false
    var isResultShown = false
    var resultScreenOpened = false
    /** The enhancer result's labels: the enhancer mode. */
    val isEnhanced get() = isRatingDialogShown
    var hasSwapResult = false
    var swapResultUrl: String? = null
    /** The template file the template screens chose (their outputFormat), consumed by the single swap. */
    var swapResultPath by ::outputFormat
    var currentImage: String? = null
    /** The single swap's picture is on the storage server: the upload-done flag the upload tab clears for each new picture (isPremium). */
    var storageUrlLoaded by ::isPremium
    var useStorageServer = false
    var useFullRecord = false
    /** The result's target picture, whose kind (a template url or a local picture) picks the swap counter, as the single swap counts it. */
    val sourceImageUrl get() = currentImage
    var croppedImagePath: String? = null
    /** The enhancer's picture (the crop's input) is the picked picture. */
    val imagePath get() = deviceId
    var selectedImage: String? = null
    var tempSinglePath: String? = null
    var videoUrl: String? = null
    /** The media ChooseTemplate keeps (its "video" rows in video mode): the swap mode home chose. */
    val mediaType get() = swapMode.name.lowercase()
    var lastSwapType: String? = null
    var isMultiSwap = ""
    var isLastSwapResultUiManager = false
    var isLoadDialogShown = false
    var withoutWatermarkUrl by ::resultImageUrl
    /** The result's watermark-free url, the one saved and enhanced (the single swap names it errorMessage). */
    var savedWithoutWatermarkUrl by ::errorMessage
    var currentUploadId: String? = null
    var saveSource: String? = null
    /** A save opened a paywall: the paywall's close then takes the save's ad route (the video result's save sets it as isFirstLaunch). */
    var fromSave by ::isFirstLaunch
    /** What the multi swap clears as its view goes: the cropped face path (referrer), as the video swap clears it. */
    var pendingResult by ::referrer
    /** The template category ChooseTemplate lists: the cached rows of the swap mode home chose ("single", "multi"). */
    val selectedCategory get() = swapMode.name.lowercase()
    val imagesList = ArrayList<BeforeAfterItem>()
    var homeCallback: Any? = null
    /** Whether home's next view counts a home open (true from the start; home's onDestroyView clears it). */
    var shouldCountHomeOpen = true
    var resultCallback: Any? = null

}
