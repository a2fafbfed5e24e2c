/*
 * Hosts the main screen. attachBaseContext first applies the saved language, then onCreate
 * inflates activity_main, checks that the ad frame and the containerMain fragment host exist and
 * keeps them in binding. It then runs numbered ActivityAction steps through tryRun around a
 * network-dependent session-start event, and onPostCreate adds window insets handling and one more
 * step. Banners go into the frame held as binding.second: loadBanner picks the size and request
 * type, and a successful load sets bannerLoaded, which purchaseLiveData and uiState return as the
 * same object. The companion offers a network check and one shared SwapProgressFragment.
 */
package com.gardevex.funswap.presentation.ui.activities

import app.config.AdConfig2
import app.ads.Analytics
import app.ads.AppsFlyerLaunchListener
import app.ads.InterstitialAdManager as ConnectionChecker
import app.ads.PremiumState
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.PersistableBundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.purchases.TaggedHolder
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.play.core.review.ReviewManagerFactory
import managers.ReviewFlowListener
import com.gardevex.funswap.R
import kotlinx.coroutines.CoroutineExceptionHandler.Key as DispatcherProvider
import events.PendingAction
import insets.SystemBarInsetsListener
import app.navigation.StartupAction as ActivityAction
import listeners.ActivityListener
import app.navigation.TemplateObserver
import localization.LocaleContextWrapper
import media.MediaTrack
import revenue.PaidEventHandler
import errors.CoroutineErrorHandler as ScopeHolder
import app.ui.actions.SwapProgressFragment
import app.locale.AppState as FragmentStore
import app.locale.AppPreferences as ScopeRegistry
import app.locale.gone
import app.locale.tryRun
import app.locale.visible
import app.generation.FaceSwapViewModel2
import app.generation.NavigationViewModel
import java.util.Locale

class MainActivity : Hilt_MainActivity() {

    /**
     * Set only in onCreate, after both required views are found. hideAdContainer and loadBanner
     * read binding.second, so calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TaggedHolder

    /**
     * onCreate adds an ActivityListener to it only if it is already non-null at that point; while
     * it is null, the safe call skips the registration.
     */
    var usherInfo: MediaTrack? = null

    /**
     * Each loadBanner call that passes the premium and network check replaces this with a new
     * AdView, and any other call sets it to null.
     */
    var adView: AdView? = null

    var firebaseAnalytics: FirebaseAnalytics? = null
    /** The same instance under the name SwitchTask 2 (the session event logger) reads and sets. */
    var mFirebaseAnalytics by ::firebaseAnalytics

    var allTemplatesObserver: TemplateObserver? = null
    var singleTemplatesObserver: TemplateObserver? = null
    var multiTemplatesObserver: TemplateObserver? = null
    var videoTemplatesObserver: TemplateObserver? = null
    var avatarStylesObserver: TemplateObserver? = null

    val logTag: String = SwapProgressFragment::class.java.simpleName

    /**
     * Created lazily on first access, through the factory that Hilt_MainActivity wraps in
     * defaultViewModelProviderFactory.
     */
    val mainViewModel: FaceSwapViewModel2 by viewModels()

    /**
     * Starts false, and only a banner's onAdLoaded sets it to true. Nothing in this class sets it
     * back to false, so a later failed load leaves it true.
     */
    val bannerLoaded = MutableLiveData(false)

    /** The banner state under the name the offer screens observe. */
    val purchaseLiveData get() = bannerLoaded

    /** The banner state as the languages screen observes it. */
    val uiState: LiveData<Boolean> get() = bannerLoaded

    /** What runs once an interstitial that SwitchTask 1 shows ends: nothing more. */
    val adCallback: () -> Unit = {}

    /** The main tab host's content frame, kept while its view lives (MainFragment). */
    var adContainer: View? = null

    val scopeHolder = ScopeHolder(DispatcherProvider, 2)

    private val secondaryViewModel: NavigationViewModel by viewModels()

    val activityListener = ActivityListener(this, 0)

    var navController: NavController? = null

    /** Keeps the shared navigation view model on the nav host's current destination (StartupAction step 4). */
    val destinationListener = NavController.OnDestinationChangedListener { controller, destination, _ ->
        secondaryViewModel.navController = controller
        secondaryViewModel.pendingId = destination.id
    }

    /**
     * Both names lead to logSessionEvent, so screen views and plain events take the same path with
     * the same name.
     */
    fun logEvent(eventName: String) = logSessionEvent(eventName)
    fun logScreenView(eventName: String) = logSessionEvent(eventName)

    /** Startup step 2: the attribution SDK (SdkInitCoroutine, before AppsFlyer). */
    fun startDeferredWork() = tryRun(ActivityAction(this, 2))

    /** Startup step 0: push login and click listeners (SdkInitCoroutine, after the push SDK starts). */
    fun sdkInit() = tryRun(ActivityAction(this, 0))


    /** Shows an interstitial (premium and capping rules of InterstitialAdManager apply), then runs [onAdComplete]. */
    fun showInterstitialAdForActivity(onAdComplete: () -> Unit) =
        ConnectionChecker.showInterstitial(this, AdConfig2.interstitialAdUnit, onAdComplete)

    fun isAppInMultiWindowMode(): Boolean = isInMultiWindowMode

    fun toastMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /** Asks Play for the in-app review flow and launches it (as Home does). */
    fun checkInAppReviewTimes() {
        val manager = ReviewManagerFactory.create(this)
        // ReviewFlowListener receives the manager and this activity, so it has what it needs to
        // act once the request completes.
        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(20, manager, this))
    }

    fun hideAdContainer() {
        (binding.second as FrameLayout).gone()
    }


    /**
     * Called only from onPostCreate(Bundle?) with a null persistent state. On API 35 and above it
     * turns on edge-to-edge and hands R.id.main's insets to SystemBarInsetsListener; below that it
     * does nothing.
     */
    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge()
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), SystemBarInsetsListener(24))
        }
    }

    /**
     * super runs first so the activity's own post-create work is finished before insets are set
     * and step 3 runs.
     */
    public override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onPostCreate(savedInstanceState, null)
        tryRun(ActivityAction(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Starts as the ad frame's id, so a missing ad frame is the one named in the error. It is
        // switched to containerMain only when the frame exists but the fragment host does not.
        var missingId = R.id.adContainer
        val adContainer = root.findViewById<View>(R.id.adContainer) as FrameLayout?
        if (adContainer != null) {
            // The layout root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            val container = root as LinearLayout
            if (root.findViewById<View>(R.id.containerMain) as FragmentContainerView? != null) {
                binding = TaggedHolder(2, container, adContainer)

                setContentView(container)

                // Steps 4 and 5 run after setContentView, so the views they reach are already
                // attached.
                tryRun(ActivityAction(this, 4))
                tryRun(ActivityAction(this, 5))

                // Premium users have the ad frame hidden at once, before any banner could load
                // into it.
                if (PremiumState.isPremium) {
                    hideAdContainer()
                }

                val consentManager = usherInfo
                consentManager?.addListener(ActivityListener(this, 1))

                // Initialize Firebase Analytics
                firebaseAnalytics = FirebaseAnalytics.getInstance(this)

                // The event name depends on isNetworkAvailable. For example, a Wi-Fi or cellular
                // network gives "session_start_internet_on", while no active network, or one with
                // neither transport, gives "session_start_internet_off". The same name goes to
                // AppsFlyer and to logSessionEvent.
                if (isNetworkAvailable(this)) {
                    Analytics.appsFlyer?.logEvent(this, "session_start_internet_on", null,
                        AppsFlyerLaunchListener(1)
                    )
                    logSessionEvent("session_start_internet_on")
                } else {
                    Analytics.appsFlyer?.logEvent(this, "session_start_internet_off", null,
                        AppsFlyerLaunchListener(1)
                    )

                    logSessionEvent("session_start_internet_off")
                }

                // Steps 1 and 7 come last, after analytics exists and the session event has been
                // logged.
                tryRun(ActivityAction(this, 1))
                tryRun(ActivityAction(this, 7))
                // Returning here is what skips the throw below; only a missing view reaches it.
                return
            }
            missingId = R.id.containerMain
        }
        // For example, if containerMain is absent the message carries that id's full resource
        // name, such as the package, type and entry name.
        val name = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $name")
    }

    public override fun attachBaseContext(newBase: Context) {
        ScopeRegistry.appScope
        // Falls back to "en" when no language key is stored. A stored code such as "fr" becomes
        // Locale("fr").
        val savedLanguage = newBase.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("language", "en")
        val wrappedContext = savedLanguage?.let {
            val locale = Locale(it)
            val config = newBase.resources.configuration
            val localeList = LocaleList(locale)
            // setDefault changes the default locale list for the whole process, not just this
            // activity's context.
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)  // Use the setter method, not direct assignment
            val context = newBase.createConfigurationContext(config)
            LocaleContextWrapper(context)
        }
        // The locale-wrapped context must be attached here, before onCreate, so that resources
        // inflated later use the chosen language.
        super.attachBaseContext(wrappedContext)
    }


    fun logSessionEvent(eventName: String) {
        tryRun(PendingAction(2, eventName, this))
    }

    /**
     * Everything happens inside PendingAction with code 1; this method only hands over the
     * activity and the fragment.
     */
    fun bindHostFragment(hostFragment: Fragment) {
        tryRun(PendingAction(1, this, hostFragment))
    }

    /** The enhancer's start of work: shows the processing dialog over it, as a swap does. */
    fun setSwapMode(fragment: Fragment) = bindHostFragment(fragment)

    /**
     * Converts the screen width from pixels to dp, because the adaptive size call expects dp. For
     * example, 1080 px at density 2.75 gives 392.7, which toInt truncates to 392.
     */
    fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val adWidth = (outMetrics.widthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * There are four outcomes. Premium or offline: no ad, and the frame is hidden. adaptive: a
     * collapsible request with the adaptive width size. short: a plain request with
     * MEDIUM_RECTANGLE. Otherwise: a plain request with the adaptive width size. Only an
     * IllegalStateException is caught.
     */
    fun loadBanner(short: Boolean, adaptive: Boolean) {

        try {

            if (!PremiumState.isPremium && ConnectionChecker.isNetworkConnected(this)) {
                adView = AdView(this)
                (binding.second as FrameLayout).addView(adView)
                adView?.adUnitId = AdConfig2.bannerAdUnitId

                adView?.let {
                    if (adaptive) {
                        val extras = Bundle()
                        // AdMob's "collapsible" network extra set to "bottom" requests a
                        // collapsible banner anchored to the bottom; only the adaptive path sends
                        // it.
                        extras.putString("collapsible", "bottom")
                        val adRequest = AdRequest.Builder().addNetworkExtrasBundle(
                            AdMobAdapter::class.java,
                            extras,
                        ).build()

                        val adSize = getAdSize()
                        it.setAdSize(adSize)
                        it.loadAd(adRequest)
                    } else {
                        val adRequest = AdRequest.Builder().build()
                        if (short) {
                            it.setAdSize(AdSize.MEDIUM_RECTANGLE)
                        } else {
                            val adSize = getAdSize()
                            it.setAdSize(adSize)
                        }
                        it.loadAd(adRequest)
                    }
                }

                adView?.adListener = object : AdListener() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        Log.i("Banner_ad_log", "onAdClosed: ")
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        (binding.second as FrameLayout).gone()
                        Log.i("Banner_ad_log", "onAdFailedToLoad: code: ${loadAdError.code},${loadAdError.message}")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        Log.i("Banner_ad_log", "onAdImpression: ")
                    }

                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.i("Banner_ad_log", "onAdLoaded with: ${AdConfig2.bannerAdUnitId}")
                        // The paid-event handler is attached only once a load succeeds, so failed
                        // loads never get one.
                        adView?.setOnPaidEventListener(PaidEventHandler(this@MainActivity, 19))
                        (binding.second as FrameLayout).visible()
                        // Observers of purchaseLiveData and uiState are notified too, since those
                        // getters return this same object.
                        bannerLoaded.value = true
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        Log.i("Banner_ad_log", "onAdOpened: ")
                    }
                }
            } else {
                adView = null
                (binding.second as FrameLayout).gone()
            }
        } catch (ignored: IllegalStateException) {

        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Step 6 runs only for request code 1000 with RESULT_OK. A cancelled or otherwise finished
        // result with that code is ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            tryRun(ActivityAction(this, 6))
        }
    }

    companion object {
        const val defaultFlag = 0

        /** The interstitial manager, as SwitchTask 1 reaches it. */
        @JvmStatic
        fun interstitialManager() = ConnectionChecker


        /**
         * Returns false when there is no active network or no capabilities for it. Otherwise it
         * returns true only for Wi-Fi or cellular transport; it does not test whether the network
         * actually reaches the internet.
         */
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Get the active network
            val activeNetwork = connectivityManager.activeNetwork ?: return false

            // Get network capabilities for the active network
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

            // Check whether the network uses WiFi or cellular transport
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }

        /**
         * Creates a SwapProgressFragment on the first read and stores it in
         * FragmentStore.templateSelection. Later reads return that stored instance until something
         * else replaces or clears it.
         */
        @JvmStatic
        val sharedInstance: SwapProgressFragment
            get() {
                var instance = FragmentStore.templateSelection
                if (instance == null) {
                    instance = SwapProgressFragment()
                    FragmentStore.templateSelection = instance
                }
                return instance
            }
    }
}
