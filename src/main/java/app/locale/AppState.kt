package app.locale

import ads.nativead.AdmobLoadCallback
import app.adapters2.NativeAdBinder
import app.ui.actions.SwapProgressFragment
import com.gardevex.funswap.domain.models.SwapResponse
import com.gardevex.funswap.domain.models.TemplateDataResponse
import com.gardevex.funswap.presentation.ui.fragments.MainFragment

/**
 * Process-wide in-memory state. Nothing here is persisted, so every field goes back to its default
 * when the process restarts.
 */
object AppState {

    var sessionId: String? = null
    var adUnitId : String? = null
    var isPremium: Boolean = false
    var selectedStyle: String? = null
    var isLoading: Boolean = false
    var errorMessage: String? = null
    var imageUrl: String? = null
    var templateName: String? = null
    var resultImagePath: String? = null
    var languageCode: String? = null
    var isFirstLaunch: Boolean = false
    var isAdShown: Boolean = false
    var isCameraOpen: Boolean = false
    var isPermissionGranted: Boolean = false
    var isSwapping: Boolean = false
    var resultText: String? = null
    var faceSwapState: HomeFragment2? = null
    var isSaved: Boolean = false
    var lastSwapResponse: SwapResponse? = null
    var shareText: String? = null
    var isNetworkAvailable: Boolean = false
    var promoCode: String? = null
    var isSubscribed: Boolean = false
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
    var deviceId: String? = null
    var isDarkTheme: Boolean = false
    var referrer: String? = null
    /**
     * Defaults to true, while most other flags start false.
     */
    var isNotificationEnabled: Boolean = true
    /**
     * Starts in SINGLE mode until something assigns another mode.
     */
    var swapMode : ViewMode = ViewMode.SINGLE
    /**
     * Page numbering starts at 1, not 0.
     */
    var pageIndex = 1
    var resultListener: AdmobLoadCallback? = null
    var isVipUser: Boolean = false
    var isLoggedIn: Boolean = false
    /**
     * Declared val, so the list instance never changes and only its contents are mutated. The
     * other lists are var and can be replaced outright.
     */
    val recentImages = ArrayList<Any>()
    var favoriteTemplates = mutableListOf<Any>()
    var isUploading: Boolean = false
    var historyItems = mutableListOf<Any>()
    var currentTemplateData: TemplateDataResponse? = null
    var isReady: Boolean = false
    var retryCount = 0
    var isTrialActive: Boolean = false
    var cacheKey: String? = null
    var isRefreshing: Boolean = false
    var isFullscreen: Boolean = false
    /**
     * Auto-save is on unless it is explicitly turned off.
     */
    var isAutoSaveEnabled = true
    var userMessage : String = ""
    var selectedIndex = 0
    var mainFragment: MainFragment? = null
    var adLoader : NativeAdBinder? = null
    var permissionCallback: AdmobLoadCallback? = null
    var interstitialAd: NativeAdBinder? = null
    var isFaceDetected: Boolean = false
    var isCropped: Boolean = false
    var outputFormat: String? = null
    var isVibrationOn: Boolean = false
    var filterName: String? = null
    var sharedFilePath: String = ""
    var sharedMimeType: String = ""
    var pendingUploads = mutableListOf<Any>()

}
