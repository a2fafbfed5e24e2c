/*
 * Drives the home screen. It inflates the view binding, resets shared ad flags in AppState, and in
 * onViewCreated sets up premium state, analytics events, a tutorial dialog, an in-app review
 * request, native ads, the floating widget, the photo list and the click handlers. The binding
 * only exists between onCreateView and onDestroyView, so each binding!! access relies on running
 * inside that window. Most setup steps are gated on the host being MainActivity and are skipped
 * silently otherwise. State is shared through the AppState and NativeAdManager singletons and the
 * activity-scoped NavigationViewModel, so values written here outlive this view.
 */
package com.gardevex.funswap.presentation.ui.fragments

import app.ui.actions.StaticActions
import app.adapters2.BeforeAfterAdapter as ImagesAdapter
import app.ui.actions.HomeNativeAdCallback as NativeAdLoadedCallback
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.gardevex.funswap.presentation.ui.base.BaseActivity
import app.databinding.LayoutTutorialRemovalDialogBinding
import ads.nativead.NativeAdHolder as HomeCallback
import ads.nativead.NativeAdHolder as ImageClickCallback
import app.ui.actions.HomeNativeAdCallback as NativeBannerLoadedCallback
import app.dispatch3.ClickDispatcher as FloatingWidgetClickListener
import app.dispatch3.ClickDispatcher2 as FragmentClickListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import app.config.RemoteConfig
import app.databinding.FragmentHomeBinding
import app.ui.TouchDispatcher as DragTouchListener
import errors.CoroutineErrorHandler as ExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.InterstitialAdManager as AdAvailability
import app.ads.Analytics as AppsFlyerAnalyticsManager
import app.ads.AppsFlyerLaunchListener as EventLogListener
import managers.NativeAdManager
import app.ads.NativeAdStyle as NativeAdType
import app.ads.PremiumState
import managers.ReviewFlowListener
import navigation.DialogClickListener
import app.ui2.DialogHostFragment as NavigationUtils
import com.gardevex.funswap.presentation.ui.activities.MainActivity.Companion as NetworkUtils
import app.ui.actions.HomeFragmentHiltBase as BaseFragment
import app.ui.actions.GotItDismissListener
import app.ui.actions.HomeFragmentAction as HomeActions
import app.ui.actions.HomeActivityActions
import app.ui.actions.HomePermissionCoroutine as HomeLaunchTask
import app.ui.actions.HomeObservers
import app.locale.AppState
import app.locale.AnalyticsClickHelper as ClickUtils
import app.locale.AppPreferences as Prefs
import app.locale.SaveHomeUserState as SaveHomeStateTask
import app.locale.UiHelpers as ViewUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.generation.HomeViewModel
import app.generation.loadHomeData
import app.generation.NavigationViewModel

class HomeFragment : BaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView so the fragment does not keep destroyed
     * views alive; the binding getter returns it as is, so it is null outside that window.
     */
    var _binding: FragmentHomeBinding? = null
    val binding get() = _binding

    /**
     * Stays 0 until onViewCreated reads it from Prefs for a MainActivity host.
     */
    var userState: Long = 0
    /**
     * Cancelled and cleared in onDestroyView so a running countdown stops together with the view.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * False on the first onViewCreated of this instance and set true at its end, so the tutorial
     * dialog is considered only when the view is recreated for the same fragment instance, for
     * example after returning from the back stack.
     */
    var shouldShowGotIt = false
    var downX = 0f
    var downY = 0f
    var lastX = 0f
    var lastY = 0f
    /**
     * Created once per fragment instance, so it survives view recreation; onDestroyView detaches
     * it from the RecyclerView and onViewCreated refills its items.
     */
    val imagesAdapter by lazy { ImagesAdapter() }
    /**
     * Scoped to the activity and so shared with other fragments; openUploadScreen reads its
     * pendingId.
     */
    val sharedViewModel: NavigationViewModel by activityViewModels()
    /**
     * Scoped to this fragment; its isLoaded flag stops the home data from being loaded twice.
     */
    val homeViewModel: HomeViewModel by viewModels()
    /**
     * Passed to the coroutine launched on the view lifecycle scope in onViewCreated.
     */
    val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key, 10)

    // 30 minutes
    val timerDuration = 1800000L
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; the empty callback means the permission result is not acted on
     * here.
     */
    val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    /** Opens the premium screen from home (premium button, offer timer and offer widget). */
    fun showPremiumDialog(activity: FragmentActivity? = null) = NavigationUtils.navigateTo(this, null, R.id.premiumFragment, 4)

    /**
     * Marks only the ghibli ad flag as active, then opens the tutorial bottom sheet. Navigation
     * happens only with network access and when the shared pendingId equals mainFragment. A
     * different pendingId does nothing and shows no message, and a host other than MainActivity
     * only gets the flag changes.
     */
    fun openUploadScreen() {
        AppState.showingSingleAd = false
        AppState.showingAvatarAd = false
        AppState.showingGhibliAd = true

        val context = activity
        if (context != null && context is MainActivity) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                if (sharedViewModel.pendingId == R.id.mainFragment) {
                    NavigationUtils.navigateTo(this, null, R.id.action_global_tutorialBottomSheetFragment, 5)
                }
            } else {
                // Shown only when MainActivity reports no network; no navigation is attempted.
                Toast.makeText(
                    context,
                    context.getString(R.string.no_internet_available),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MyFragLifeCycle", "onCreate: Home")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        Log.d("MyFragLifeCycle", "onCreateView: Home")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.i("checkTAG", "home onDestroyView: called")
        // Cancelling before dropping the reference stops the timer from ticking against a view
        // that no longer exists.
        countDownTimer?.cancel()
        // Clearing the shared ad makes the next home view load a fresh native ad instead of
        // reusing this one.
        NativeAdManager.nativeAd = null
        NativeAdManager.nativeAd = null
        // Stops the open counter in onViewCreated from counting again when the view is rebuilt.
        AppState.shouldCountHomeOpen = false
        countDownTimer = null
        // Detaching the adapter before nulling the binding makes the RecyclerView release the
        // long-lived adapter, which would otherwise keep a reference to the old view tree.
        _binding?.rvPhotos?.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = activity
        if (mainActivity is MainActivity) {
            // The onViewCreated steps below run in order; each block checks the host again and
            // uses binding!! freely.
            userState = Prefs.getUserState(mainActivity)

            AppState.showingSwapAd = false
            AppState.showingVideoAd = false
            AppState.showingEnhancerAd = false
            AppState.showingPremiumAd = false
            // A TextView that ellipsizes with marquee only scrolls while selected, which is what
            // these two flags allow.
            binding!!.tvTimer.isSelected = true
            binding!!.tvTopMostText.isSelected = true

            // Premium users get the upsell elements hidden; the premium button is also disabled,
            // so an invisible view cannot be clicked.
            if (PremiumState.isPremium) {
                ViewUtils.gone(binding!!.lockAnimation)
                ViewUtils.gone(binding!!.timerLayout)
                ViewUtils.gone(binding!!.floatingWidgetParent)
                binding!!.ivPremium.isEnabled = false
                ViewUtils.invisible(binding!!.ivPremium)
                ViewUtils.invisible(binding!!.whiteStars)
            }

            // Bound to viewLifecycleOwner, so the observer is removed at onDestroyView and
            // reattached on the next view; it covers premium changes after this first check.
            PremiumState.premiumLiveData.observe(viewLifecycleOwner, HomeObservers(this, 0))

            // The widget appears only in mode 1; the same condition gates the widget action
            // further down.
            if (RemoteConfig.floatingWidgetMode != 1) {
                ViewUtils.gone(binding!!.floatingWidgetParent)
            }

            // The safe call skips logging when the analytics instance is null.
            AppsFlyerAnalyticsManager.appsFlyerLib?.logEvent(
                mainActivity,
                "home_screen_on_create_view",
                null,
                EventLogListener(1)
            )
        }
        AppState.showingUploadImageAd = false

        val homeActivity = activity
        if (homeActivity is MainActivity) {
            Prefs.updateSession(homeActivity)
            homeActivity.logEvent("home_screen_display")

            // Counting happens only while AppState.shouldCountHomeOpen is set, and onDestroyView
            // clears it.
            if (AppState.shouldCountHomeOpen) {
                val count = Prefs.getPrefs(homeActivity).getInt("user_state_for_home", 0)
                // The incremented count is stored in the background
                CoroutineScope(Dispatchers.IO + Prefs.exceptionHandler).launch(
                    block = SaveHomeStateTask(homeActivity, count + 1, null) as suspend CoroutineScope.() -> Unit
                )

                val count2 = count + 1
                homeActivity.logEvent("home_onCreate_${count2}")
                if (count2 == 1) {
                    homeActivity.logEvent("home_page_first_time")
                } else if (count2 == 2) {
                    homeActivity.logEvent("home_page_second_time")
                }
            }
        }

        // When no view lifecycle owner is available the launch is skipped. Otherwise the task is
        // cancelled with the view's lifecycle scope when the view is destroyed.
        val owner = ViewUtils.safeViewLifecycleOwner(this)
        if (owner != null) {
            owner.lifecycleScope.launch(exceptionHandler) { HomeLaunchTask(this@HomeFragment)() }
        }

        if (shouldShowGotIt) {
            // The dialog appears only if the GotIt flag in MyPreferences is still false, so once
            // it is set the dialog is not shown again.
            val dialogContext = activity
            if (dialogContext is MainActivity &&
                !dialogContext.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
                    .getBoolean("GotIt", false)
            ) {
                val dialogBinding = LayoutTutorialRemovalDialogBinding.inflate(layoutInflater)
                val dialogActivity = activity
                if (dialogActivity is MainActivity) {
                    // Builder.show() creates and displays the dialog in one call, so it is visible
                    // before the listeners below are attached.
                    val alertDialog = AlertDialog.Builder(dialogActivity, R.style.DialogTheme)
                        .setView(dialogBinding.root)
                        .show()
                    dialogBinding.gotItBtn.setOnClickListener(
                        DialogClickListener(dialogActivity, alertDialog, 1)
                    )
                    alertDialog.setOnDismissListener(GotItDismissListener(dialogActivity))
                }
            }
        }
        // Set after the check, so the first view creation of this instance never shows the dialog.
        shouldShowGotIt = true

        // With a null context the let yields null, and String?.equals returns false against the
        // literal, so the review flow is skipped. The match is case-sensitive because ignoreCase
        // is false.
        if (context?.let { Prefs.getRatingStatus(it) }.equals("Not Rated", false)) {
            val reviewActivity = activity
            if (reviewActivity is MainActivity) {
                val manager = ReviewManagerFactory.create(reviewActivity)
                // requestReviewFlow is asynchronous; the listener receives its result when the
                // task completes.
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener(ReviewFlowListener(20, manager, reviewActivity))
            }
        }

        val adActivity = activity
        if (adActivity is MainActivity) {
            // Ads are considered only for non-premium users when AdAvailability allows them;
            // otherwise both templates are hidden.
            if (!PremiumState.isPremium && AdAvailability.canShowAds(adActivity)) {
                // Mode 1 and mode 2 differ only in the template style and the fixed 90dp height
                // set in mode 2; any other mode hides both containers.
                when (RemoteConfig.homeNativeAdType) {
                    1 -> {
                        val adContext = context
                        if (adContext != null) {
                            val nativeAd = NativeAdManager.nativeAd
                            // With no cached ad, the loaded callback is registered before
                            // loadNativeAd starts, so a load that finishes quickly still reaches
                            // it.
                            if (nativeAd == null) {
                                NativeAdManager.onAdLoaded =
                                    NativeAdLoadedCallback(8, this, activity as BaseActivity)
                                ViewUtils.runOnMain(HomeActions(this, 2))
                                NativeAdManager.loadNativeAd(adContext, RemoteConfig.homeNativeAdId)
                            } else {
                                // One cached ad is rendered into both the small and the big
                                // template.
                                NativeAdManager.showNativeAd(
                                    nativeAd, adContext,
                                    binding!!.smallTemplate.nativeContainerMain,
                                    binding!!.smallTemplate.admobNativeContainerMain,
                                    NativeAdType.NATIVE_7B,
                                    "homeAd"
                                )
                                NativeAdManager.showNativeAd(
                                    NativeAdManager.nativeAd, adContext,
                                    binding!!.bigTemplate.nativeContainerMain,
                                    binding!!.bigTemplate.admobNativeContainerMain,
                                    NativeAdType.NATIVE_7B,
                                    "homeAd"
                                )
                            }
                        }
                    }

                    2 -> {
                        // Both containers are forced to the dp_90 dimension before the
                        // banner-style ad is loaded or shown.
                        val params1 = binding!!.smallTemplate.nativeContainerMain.layoutParams
                        params1.height =
                            adActivity.resources.getDimensionPixelSize(R.dimen.dp_90)
                        binding!!.smallTemplate.nativeContainerMain.layoutParams = params1

                        val params2 = binding!!.bigTemplate.nativeContainerMain.layoutParams
                        params2.height =
                            adActivity.resources.getDimensionPixelSize(R.dimen.dp_90)
                        binding!!.bigTemplate.nativeContainerMain.layoutParams = params2

                        val adContext = context
                        if (adContext != null) {
                            val nativeAd = NativeAdManager.nativeAd
                            if (nativeAd == null) {
                                NativeAdManager.onAdLoaded =
                                    NativeBannerLoadedCallback(11, this, activity as BaseActivity)
                                ViewUtils.runOnMain(HomeActions(this, 3))
                                NativeAdManager.loadNativeAd(adContext, RemoteConfig.homeNativeAdId)
                            } else {
                                NativeAdManager.showNativeAd(
                                    nativeAd, adContext,
                                    binding!!.smallTemplate.nativeContainerMain,
                                    binding!!.smallTemplate.admobNativeContainerMain,
                                    NativeAdType.NATIVE_BANNER,
                                    "homeAd"
                                )
                                NativeAdManager.showNativeAd(
                                    NativeAdManager.nativeAd, adContext,
                                    binding!!.bigTemplate.nativeContainerMain,
                                    binding!!.bigTemplate.admobNativeContainerMain,
                                    NativeAdType.NATIVE_BANNER,
                                    "homeAd"
                                )
                            }
                        }
                    }

                    else -> {
                        ViewUtils.gone(binding!!.smallTemplate.nativeContainerMain)
                        ViewUtils.gone(binding!!.bigTemplate.nativeContainerMain)
                    }
                }
            } else {
                ViewUtils.gone(binding!!.smallTemplate.nativeContainerMain)
                ViewUtils.gone(binding!!.bigTemplate.nativeContainerMain)
            }
        }

        val widgetActivity = activity
        if (widgetActivity is MainActivity) {
            // Replaced on every view creation, so AppState always holds a callback bound to the
            // current fragment and activity.
            AppState.homeCallback = HomeCallback(11, widgetActivity, this)
            // The widget action runs only when the widget preference is true, the user is not
            // premium and the remote mode is 1.
            if (Prefs.getPrefs(widgetActivity).getBoolean("widget", false) &&
                !PremiumState.isPremium && RemoteConfig.floatingWidgetMode == 1
            ) {
                ViewUtils.runOnMain(HomeActivityActions(this, widgetActivity, 0))
            }
        }

        val listActivity = activity
        if (listActivity is MainActivity) {
            binding!!.rvPhotos.setHasFixedSize(true)
            // A cached list in AppState is copied into the adapter and shown right away; otherwise
            // the view model is observed and loaded.
            if (AppState.imagesList.isNotEmpty()) {
                imagesAdapter.items.clear()
                imagesAdapter.items.addAll(AppState.imagesList)
                imagesAdapter.notifyDataSetChanged()
                binding!!.rvPhotos.adapter = imagesAdapter
            } else {
                homeViewModel.imagesLiveData.observe(viewLifecycleOwner, HomeObservers(this, 1))
                val viewModel = homeViewModel
                // isLoaded prevents a second load. viewModelScope outlives the view, so a load
                // started earlier is not repeated after recreation.
                if (!viewModel.isLoaded) {
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO
                    ) { loadHomeData(viewModel) }
                }
            }

            // Reassigned on each view creation so item clicks use the current activity and
            // fragment.
            imagesAdapter.onItemClick = ImageClickCallback(11, listActivity, this)
        }

        val clickActivity = activity
        if (clickActivity is MainActivity) {
            // The widget has both a touch listener and a click listener.
            binding!!.floatingWidgetParent.setOnTouchListener(DragTouchListener(this, 4))
            binding!!.floatingWidgetParent.setOnClickListener(
                FloatingWidgetClickListener(15, clickActivity, this)
            )
            binding!!.cardAddImage.setOnClickListener(
                FragmentClickListener(
                    this,
                    14
                )
            )
            // Each debounced click logs its event name and ignores repeat taps within 500 ms.
            ClickUtils.setOnDebouncedClick(
                binding!!.uploadLayout,
                clickActivity,
                "custom_upload_image_on_home",
                500L,
                StaticActions(23)
            )
            ClickUtils.setOnDebouncedClick(
                binding!!.singleSwap,
                clickActivity,
                "single_swap_on_home",
                500L,
                HomeActivityActions(this, clickActivity, 2)
            )
            ClickUtils.setOnDebouncedClick(
                binding!!.multiSwap,
                clickActivity,
                "multi_swap_on_home",
                500L,
                HomeActivityActions(this, clickActivity, 3)
            )
            ClickUtils.setOnDebouncedClick(
                binding!!.videoSwap,
                clickActivity,
                "video_swap_on_home",
                500L,
                HomeActivityActions(this, clickActivity, 4)
            )
            ClickUtils.setOnDebouncedClick(
                binding!!.ghibliArt,
                clickActivity,
                "ghibli_feature_click",
                500L,
                HomeActions(this, 6)
            )
            ClickUtils.setOnDebouncedClick(
                binding!!.aiAvatar,
                clickActivity,
                "avatar_feature_click",
                500L,
                HomeActions(this, 0)
            )
            ClickUtils.setOnDebouncedClick(
                binding!!.aiEnhancer,
                clickActivity,
                "enhancer_feature_click",
                500L,
                HomeActions(this, 1)
            )
            // This tracked click passes null as its event name, unlike the premium button below.
            ClickUtils.setOnTrackedClick(
                binding!!.timerLayout,
                clickActivity, null,
                HomeActions(
                    this,
                    4
                ),
                2
            )
            ClickUtils.setOnTrackedClick(
                binding!!.ivPremium,
                clickActivity,
                "premium_screen_at_home",
                HomeActions(
                    this,
                    5
                ),
                4
            )
        }
    }
}
