/*
 * Builds the splash screen. onCreateView checks that the splash views exist and wraps them in a
 * holder. onViewCreated then starts several things, most of them only when the host is a
 * MainActivity: native and interstitial ad preloading, a progress bar driven by a ProgressRunnable
 * posted on a main-looper Handler, a remote config fetch, Firebase setup for secondary processes,
 * language loading and the consent and app-open ad path. onPause saves the bar's value and unposts
 * the runnable, and onResume restores the value and reposts the runnable while the bar is below
 * maxProgress. onDestroyView detaches the back callback and drops the binding, so binding accesses
 * are only valid between onCreateView and onDestroyView.
 */
package com.gardevex.funswap.presentation.ui.fragments

import com.gardevex.funswap.R
import app.ads.AppOpenAdManager
import app.ads.InterstitialAdManager
import app.ads.NativeAdPreloader
import app.ads.PremiumState
import com.google.firebase.FirebaseApp as AppInstance
import app.ui2.BackPressCallback as BackPressedDispatcherCallback
import base.FragmentOwner
import binding.NativeAdHolder
import app.dispatch3.CallbackAdapter
import app.locale.AppConstants
import app.locale.DebouncedClickListener
import app.locale.UiHelpers
import app.config.AdConfig2
import errors.CoroutineErrorHandler
import app.language.LanguageListLoader
import app.language.LanguageSelector as SessionInfo
import ads.nativead.NativeAdBinding
import app.ui.SuccessListenerAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.ui.actions.MainActivityAction
import app.ui.actions.ProgressRunnable
import app.ui.actions.ReflectionLookupAction
import app.ui.actions.RequireActivityOwnerLambda
import app.ui.actions.SplashAdsInitializer
import app.ui.actions.SplashConsentAction
import app.ui.actions.dayCountAnalytics
import app.ui.actions.SplashVideoAction
import app.dispatch2.DispatchLambda as ActivateCallback
import app.wrap.BitmapUtils
import app.generation.NavigationViewModel
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy as i0_2
import androidx.lifecycle.viewModelScope
import com.facebook.applinks.b_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.gardevex.funswap.domain.ads.SplashAdListener as SplashAdLoaderListener
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class SplashFragment : FragmentOwner() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The non-null assertions in onPause,
     * onResume and onViewCreated depend on the view existing when those run.
     */
    internal var binding: NativeAdHolder? = null

    /**
     * Set by onPause and never cleared here. onResume reposts the runnable only when this is true,
     * so the first resume does not post the runnable a second time after onViewCreated has already
     * posted it.
     */
    internal var wasPaused: Boolean = false

    /**
     * Created in onViewCreated only for MainActivity hosts. While it is null, the pause and resume
     * posting does nothing.
     */
    internal var handler: Handler? = null

    internal var progressRunnable: ProgressRunnable? = null

    /**
     * The progress bar value captured in onPause and written back in onResume.
     */
    internal var savedProgress = 0

    internal var backPressedCallback: BackPressedDispatcherCallback? = null

    /**
     * Assigned only when the host is a MainActivity and a network is connected. Nulling it in
     * onDestroyView leaves the companion's shared instance in place.
     */
    internal var adManager: AppOpenAdManager? = null
    internal var isLoaded: Boolean = false
    internal var isNativeAdShown: Boolean = false
    /**
     * Attached to the IO ads initializer and the day-count analytics coroutines, so failures
     * thrown inside them reach this handler.
     */
    private val exceptionHandler = CoroutineErrorHandler(CoroutineExceptionHandler.Key, 21)

    /**
     * The 18000 value holds only until onViewCreated sets 1200 or 100 for a MainActivity host.
     * onResume compares the bar's progress against this value.
     */
    internal var maxProgress = 18000
    /**
     * A lazy holder whose value is read only once, in onViewCreated, to launch the language list
     * loader.
     */
    private val splashViewModel: i0_2<*> = b_2.b(this, SessionInfo::class,
        RequireActivityOwnerLambda(this, 0), RequireActivityOwnerLambda(this, 1), RequireActivityOwnerLambda(this, 2))
    private val adViewModel: i0_2<*> = b_2.b(this, NavigationViewModel::class,
        RequireActivityOwnerLambda(this, 3), RequireActivityOwnerLambda(this, 4), RequireActivityOwnerLambda(this, 5))

    /** The activity's navigation view model, under the name the splash actions read. */
    val sharedViewModel: NavigationViewModel get() = adViewModel.value as NavigationViewModel

    /** The context the splash's coroutines run with: their exception handler. */
    val coroutineScope get() = exceptionHandler


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = layoutInflater.inflate(R.layout.fragment_splash, container, false)
        // i1 always holds the id currently being looked up. If a lookup returns null, the nested
        // ifs fall through with i1 still set to that id, and the exception names it. For example,
        // if splash_video is missing, the message ends with splash_video's resource name.
        var i1 = R.id.splash_btn_continue
        val constraintLayout = view.findViewById<View>(i1) as AppCompatButton?
        if (constraintLayout != null) {
            i1 = R.id.splash_logo
            val constraintLayout2 = view.findViewById<View>(i1) as ImageFilterView?
            if (constraintLayout2 != null) {
                i1 = R.id.splash_video
                val videoView = view.findViewById<View>(i1) as VideoView?
                if (videoView != null) {
                    i1 = R.id.splash_progress
                    val progressBar = view.findViewById<View>(i1) as ProgressBar?
                    if (progressBar != null) {
                        i1 = R.id.splash_native_ad
                        val nativeContainer = view.findViewById<View>(i1)
                        if (nativeContainer != null) {
                            // The native ad area is an included layout, so it is wrapped in its
                            // own binding instead of being stored as a plain view.
                            val binding = NativeAdBinding.bind(nativeContainer)
                            i1 = R.id.splash_title
                            val textView = view.findViewById<View>(i1) as TextView?
                            if (textView != null) {
                                i1 = R.id.splash_subtitle
                                val textView2 = view.findViewById<View>(i1) as TextView?
                                if (textView2 != null) {
                                    i1 = R.id.splash_may_contain_ads
                                    val textView3 = view.findViewById<View>(i1) as TextView?
                                    if (textView3 != null) {
                                        // The root is cast to ConstraintLayout and returned only
                                        // after every required view, including the title, subtitle
                                        // and logo, was found.
                                        val constraintLayout1 = view as ConstraintLayout
                                        this.binding = NativeAdHolder(
                                            constraintLayout1,
                                            constraintLayout,
                                            videoView,
                                            progressBar,
                                            binding,
                                            textView3
                                        )
                                        return constraintLayout1
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, so the message identifies
        // which view is missing.
        val resourceName = view.resources.getResourceName(i1)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The callback was added without a lifecycle owner, so this removal is what stops back
        // presses from reaching a fragment whose views are gone.
        backPressedCallback?.isEnabled = false
        backPressedCallback?.remove()
        this.adManager = null
        this.binding = null
    }


    override fun onPause() {
        super.onPause()
        // Saving the progress and unposting the runnable stops the bar from advancing while the
        // screen is not visible.
        binding!!.videoView.pause()
        wasPaused = true
        savedProgress = binding!!.progressBar.progress
        progressRunnable?.let { handler?.removeCallbacks(it) }
    }


    override fun onResume() {
        super.onResume()
        // Example: if the bar is paused at 600 of 1200, resume restores 600 and reposts the
        // runnable after 1 ms. At 1200 nothing is reposted.
        if (wasPaused && binding!!.progressBar.progress < maxProgress) {
            binding!!.progressBar.progress = savedProgress
            progressRunnable?.let { handler?.postDelayed(it, 1) }
        }
        AppConstants.splashShown = true
        UiHelpers.invokeSafely(SplashVideoAction(this, 3))
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {

        activity?.let {
            // Preloading runs only for non-premium users with a network connection.
            if (!PremiumState.isPremium) {
                if (InterstitialAdManager.isNetworkConnected(it)) {
                    val discardNativeAd = NativeAdPreloader.discardNativeAd
                    val homeNativeAdUnitId =
                        AdConfig2.homeNativeId
                    // The splashLoading flag is set before loadAd, so a second splash created
                    // while a load is in flight logs and skips instead of starting a duplicate
                    // request.
                    if (NativeAdPreloader.onboardingNativeAd == null && !NativeAdPreloader.splashLoading) {
                        Log.i(
                            "admob_native_ad",
                            "PreLoadNative: Splash Native Loading Native Ad with ID: $homeNativeAdUnitId"
                        )
                        NativeAdPreloader.splashLoading = true

                        // Loaded ads go to CallbackAdapter(9), and load events go to
                        // SplashAdLoaderListener, which receives the same unit id. AdChoices is
                        // placed top right.
                        AdLoader.Builder(it, homeNativeAdUnitId).forNativeAd(CallbackAdapter(9))
                            .withAdListener(
                                SplashAdLoaderListener(
                                    it,
                                    homeNativeAdUnitId
                                )
                            )
                            .withNativeAdOptions(
                                NativeAdOptions.Builder()
                                    .setAdChoicesPlacement(
                                        NativeAdOptions.ADCHOICES_TOP_RIGHT
                                    )
                                    .build()
                            ).build().loadAd(
                                AdRequest.Builder().build()
                            )
                    } else {
                        Log.i("admob_native_ad", "PreLoadNative: Home Native ad is already loaded or loading")
                    }
                    // The interstitial preload runs whether or not the native load was skipped,
                    // and it passes an empty completion callback.
                    InterstitialAdManager.loadInterstitialAd(it, AdConfig2.preloadInterstitialId) {}
                }

            }
        }



        activity?.let {
            if (it is MainActivity) {
                if (context != null && BitmapUtils.canShowAds(it)) {
                    // Whether the native container is shown depends only on canShowAds, while the
                    // timing below also checks premium status.
                    UiHelpers.show(binding!!.nativeAdLayout.nativeContainerMain)
                }
                // Example: when ads are available, max is 1200 and the increment is 1200 / 12 =
                // 100, giving twelve steps. Otherwise max and increment are both 100, so one step
                // fills the bar. The first tick comes after 1000 ms.
                val adsAvailable = !PremiumState.isPremium && BitmapUtils.canShowAds(it);
                val desiredDurationMillis: Int =
                    (if (adsAvailable) 1200 else 100);
                this.maxProgress = desiredDurationMillis;
                val increment: Int =
                    (desiredDurationMillis / (if (adsAvailable) 12 else 1));
                binding!!.progressBar.max = this.maxProgress;
                // The IntRef is the running counter that the runnable reads and advances between
                // ticks.
                val refIntProgress = Ref.IntRef()
                this.progressRunnable = ProgressRunnable(refIntProgress, this, increment)
                this.handler = Handler(Looper.getMainLooper())
                handler?.postDelayed(progressRunnable!!, 1000)

            }
        }


        UiHelpers.invokeSafely(SplashVideoAction(this, 1))




        activity?.let { context ->
            when (context) {
                is MainActivity -> {
                    val action = ReflectionLookupAction(1)
                    // The minimum fetch interval is set to 3 seconds, so fetchAndActivate can hit
                    // the backend on nearly every launch. The listener wraps the instance together
                    // with ReflectionLookupAction(1).
                    val firebaseInstance = FirebaseRemoteConfig.getInstance()
                    val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
                    settingsBuilder.setMinimumFetchIntervalInSeconds(3L)
                    val settings = settingsBuilder.build()
                    firebaseInstance.setConfigSettingsAsync(settings)

                    // The default values come from the bundled XML resource
                    firebaseInstance.setDefaultsAsync(R.xml.remote_config_defaults)

                    val finalTask = firebaseInstance.fetchAndActivate()
                    finalTask.addOnSuccessListener(
                        SuccessListenerAdapter(ActivateCallback(firebaseInstance, action), 8)
                    )
                    // A standalone scope with the IO dispatcher and exceptionHandler, so this
                    // initializer is not cancelled when the view or fragment is destroyed.
                    CoroutineScope(Dispatchers.IO + exceptionHandler).launch(
                        block = SplashAdsInitializer(context, this, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            // On API 28+, a process whose name differs from the package gets its own WebView data
            // directory suffix, because WebView cannot share one directory across processes. That
            // process initializes Firebase only if no app exists yet. Below API 28, initializeApp
            // is called without that check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName: String? = Application.getProcessName().toString()
                val packageName: String = context.packageName
                if (processName != packageName) {
                    WebView.setDataDirectorySuffix(processName!!)
                    val apps = AppInstance.getApps(context)
                    if (apps.isEmpty()) {
                        AppInstance.initializeApp(context.applicationContext)
                    }
                }
            } else {
                AppInstance.initializeApp(context.applicationContext)
            }
        }



        UiHelpers.invokeSafely(SplashVideoAction(this, 2))


        activity?.let { it_splah ->
            if (it_splah is MainActivity) {
                // The listener is debounced at 600 ms so that repeated taps within that window do
                // not trigger the action twice.
                binding!!.btnContinue.setOnClickListener(
                    DebouncedClickListener(
                        600L, it_splah, "",
                        SplashVideoAction(this, 4)
                    )
                );
            }
        }


        // applicationScope outlives this fragment. context is read when the coroutine runs, so a
        // detached fragment skips the analytics.
        AppConstants.applicationScope.launch(exceptionHandler) {
            context?.let { dayCountAnalytics(it) }
        }


        activity?.let { context ->
            if (context is MainActivity) {
                UiHelpers.invokeSafely(
                    MainActivityAction(
                        context,
                        18
                    )
                )
            }
        }



        activity?.let { it_splah ->
            if (it_splah is MainActivity) {
                val splahViewModel = splashViewModel.value as SessionInfo
                // The language list loads in the view model's scope on IO, so it follows the
                // activity-scoped view model's lifetime rather than the view's.
                splahViewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = LanguageListLoader(it_splah, splahViewModel)
                )


                if (InterstitialAdManager.isNetworkConnected(it_splah)) {
                    // Double-checked creation: the instance is re-checked inside the companion
                    // lock, so only one AppOpenAdManager is stored even if two splashes race here.
                    this.adManager =
                        AppOpenAdManager.instance ?: synchronized(AppOpenAdManager.Companion) {
                            AppOpenAdManager.instance ?: AppOpenAdManager(
                                it_splah
                            ).also {
                                AppOpenAdManager.instance = it
                            }
                        }
                    // The consent action runs only when a network is connected. Without one, the
                    // native container is hidden instead.
                    UiHelpers.invokeSafely(SplashConsentAction(this, it_splah))

                } else {
                    UiHelpers.hide(binding!!.nativeAdLayout.nativeContainerMain)
                }
            }
        }


        // Registered last, after every other setup step in onViewCreated.
        val onBackPressedCallback = BackPressedDispatcherCallback(17, this)
        this.backPressedCallback = onBackPressedCallback
        activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
    }


    /**
     * Lets callers that finish the splash reuse the continue path.
     */
    fun onSplashFinished() = onContinueClicked()

    /**
     * Nothing happens unless the host is a MainActivity. The event is logged first, then
     * InterstitialAdManager receives the splash interstitial id with MainActivityAction(context,
     * 19) and SplashConsentAction(context, this) as its two follow-ups.
     */
    fun onContinueClicked() {
        activity?.let { context ->
            if (context is MainActivity) {
                context.logSessionEvent("splash_lets_start_btn")
                InterstitialAdManager.showAndLoadInterstitial(
                    context,
                    AdConfig2.splashInterstitialId,
                    MainActivityAction(
                        context,
                        19
                    ),
                    SplashConsentAction(context, this)
                )
            }
        }
    }

}
