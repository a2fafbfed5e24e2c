/*
 * Runs the screen that shows a finished result and the actions that can follow from it.
 * onCreateView inflates the binding, logs a screen event for the active mode and places the bottom
 * native ad. onViewCreated then takes one of three paths: it reloads a kept result, shows a result
 * URL that AppState already holds, or shows a progress bar and starts SwapResultJob. After that it
 * wires the action buttons. Most state is shared through global AppState and RemoteConfig flags,
 * and onDestroyView clears many of these again. Saving sends the user to a premium screen, an ad
 * or the saved-image screen, depending on user type, remote settings and premium state.
 */
package com.gardevex.funswap.presentation.ui.fragments

import app.avatar.DaoAction as FragmentAction
import app.ads.RewardedAds as AdDialogHelper
import app.ads.Analytics as AppsFlyerManager
import app.ads.InterstitialAdManager
import app.ads.AppsFlyerLaunchListener as LogEventListener
import app.ads.NativeAdPreloader as NativeAdCache
import app.ads.NativeHelper as NativeAdLoader
import app.ads.NativeAdStyle as NativeAdType
import app.ads.PremiumState
import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui2.BackPressCallback
import com.gardevex.funswap.presentation.ui.base.BaseActivity
import databinding.FragmentSwapResultBinding
import ads.nativead.AdmobLoadCallback as FragmentCallback
import app.dispatch3.ClickDispatcher2 as FragmentClickListener
import coil.imageLoader
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import databinding.DialogResultInfoBinding
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import app.config.RemoteConfig
import app.ui2.DialogClickHandler as DialogActionListener
import app.ui2.DismissDialogRunnable as DismissClickListener
import app.ui2.DialogHostFragment as NavigationUtils
import app.ui.callbacks.SwitchCallback as BindingClickAction
import imaging.GlideUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import app.ui.actions.UiStateObserver
import kotlinx.coroutines.launch
import ads.nativead.NativeAdBinding as NativeContainerBinding
import app.ui.actions.MainActivityCallback as ActivityAction
import app.ui.actions.SwapResultFragmentBase as BaseFragment
import app.ui.actions.DialogNativeCallback
import app.ui.actions.SwapResultLambda as ResultAction
import app.ui.actions.ResultClickListener
import app.ui.actions.SwapResultImageListener as ResultImageListener
import android.app.AlertDialog as ResultPanel
import app.ui.actions.SwapResultLambda2 as ResultTask
import app.ui.actions.SwapResultTask as SwapResultJob
import app.locale.AppState as AdState
import app.locale.AppState
import app.locale.AppConstants
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.locale.AnalyticsClickHelper as ClickUtils
import app.locale.AppPreferences as UsageTracker
import app.locale.UiHelpers as ViewUtils
import app.generation.MediaDbViewModel as ImageViewModel
import app.generation.NavigationViewModel as SharedViewModel
import app.generation.FaceSwapViewModel as SwapViewModel

/**
 * The view binding exists only between onCreateView and onDestroyView, so every method that
 * touches binding must run inside that window.
 */
class SwapResultFragment : BaseFragment() {

    /**
     * Set back to null in onDestroyView together with the two URL fields, so nothing outlives the
     * view.
     */
    @JvmField
    var resultPanel: ResultPanel? = null

    @JvmField
    var _binding: FragmentSwapResultBinding? = null

    /**
     * When a callback is set, onDestroyView disables it and removes it, so back presses stop
     * reaching a view that is gone.
     */
    @JvmField
    var backPressCallback: BackPressCallback? = null

    @JvmField
    var imageSaved: Boolean = false

    /**
     * Set to true only when onViewCreated takes the reloadResult path.
     */
    @JvmField
    var resultReloaded: Boolean = false

    @JvmField
    var shareClicked: Boolean = false

    @JvmField
    var enhanceClicked: Boolean = false

    @JvmField
    var originalUrl: String? = null

    /**
     * Copied from AppState.resultImageUrl on the first-display path and used by Glide and Coil as
     * a fallback source; it is cleared in onDestroyView.
     */
    @JvmField
    var resultUrl: String? = null

    /**
     * _watermarkRemoved, hasWatermark, isSaved and isLocal below all delegate to this one field,
     * so writing any of them changes all five.
     */
    @JvmField
    var watermarkRemoved: Boolean = false

    /**
     * Read from UsageTracker in onViewCreated; saveImage branches on it as 0, 1, or any other
     * value.
     */
    @JvmField
    var userType: Int = 0

    /**
     * Cleared by resetResultState along with imageSaved and watermarkRemoved.
     */
    @JvmField
    var isFlipped: Boolean = false

    @JvmField
    var lastClickTime: Long = 0L

    /**
     * Once this handler is added to a root coroutine's context, an uncaught failure there is only
     * printed and is not rethrown.
     */
    @JvmField
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Starts as true and is set to true again when a kept result is reloaded.
     */
    @JvmField
    var firstLoad: Boolean = true

    /**
     * viewModels() ties these two to this fragment, so they are cleared with it; sharedViewModel
     * below is scoped to the activity and shared with the other fragments there.
     */
    val swapViewModel: SwapViewModel by viewModels()

    private val imageViewModel: ImageViewModel by viewModels()

    val sharedViewModel: SharedViewModel by activityViewModels()

    // Names the result lambdas read these under.
    val faceSwapViewModel get() = swapViewModel
    val enhanceViewModel get() = swapViewModel
    val mediaViewModel get() = imageViewModel
    val viewModel get() = imageViewModel
    val navigation get() = sharedViewModel
    val navigationViewModel get() = sharedViewModel
    /**
     * scope, appConfig and scopeContext all return the same exceptionHandler instance.
     */
    val scope get() = exceptionHandler
    val appConfig get() = exceptionHandler
    val scopeContext get() = exceptionHandler
    /**
     * Delegating to a property reference forwards both get and set to watermarkRemoved, so no
     * separate backing storage exists here.
     */
    var _watermarkRemoved by ::watermarkRemoved
    var hasWatermark by ::watermarkRemoved
    var isSaved by ::watermarkRemoved
    var isLocal by ::watermarkRemoved
    /**
     * Reads and writes the global AppState flag directly; onDestroyView sets it back to false.
     */
    var isResultShown by AppState::isResultShown
    val swapCount get() = AppConstants.swapCount

    /** Set once the result image has loaded (or its load was handed to Glide). */
    var isLoaded = false
    /**
     * imageLoaded is another name for isLoaded, and canEnhance below is another name for
     * isResultReady.
     */
    var imageLoaded by ::isLoaded
    var isResultReady = false
    var canEnhance by ::isResultReady
    @JvmField var resultShown = false
    var isProcessing = false

    // The upscale / enhance run (SwitchCallback 10, UiStateObserver 1): its state and its observer.
    var isBusy = false
    var isEnhancing = false
    @JvmField var isUpscaling = false
    @JvmField var upscaleFailed = false
    var showKeepOption = true
    var sessionElapsed = 0L
    /**
     * A Job created once for each fragment instance, not tied to the view's lifecycle.
     */
    val job = Job()
    var enhanceObserver: UiStateObserver? = null
    /**
     * upscaleObserver and enhanceObserver share one storage, so assigning either one replaces the
     * other.
     */
    var upscaleObserver by ::enhanceObserver

    /** "Today", "Yesterday" or the date: when the result was made, as the creation row stores it. */
    var dateText = ""

    /** The result's controls back to a fresh result: not saved, watermark on, not flipped. */
    fun resetResultState() {
        imageSaved = false
        watermarkRemoved = false
        isFlipped = false
    }

    /** The rate-us prompt, shown in place of the first save in storage mode 1. */
    fun showRateUsDialog(activity: FragmentActivity) = infoAds()

    /** Below Android 10 a save to the gallery needs the write permission. */
    fun hasLegacyWritePermission() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * The grant or denial comes back through the fragment's permission-result callback with
     * request code 100.
     */
    fun requestWritePermission() = requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * _binding is null then.
     */
    val binding get() = _binding!!

    // Shows the native ad at the bottom of the result screen, or hides its container
    fun reqCap() {
        // With the remote switch on, the ad is loaded only when the host is MainActivity. The
        // return then skips the hide below, so if the host is not MainActivity the container keeps
        // whatever visibility its layout gives it.
        if (RemoteConfig.showResultNative) {
            val act = activity
            if (act != null && act is MainActivity) {
                val loader = NativeAdLoader(act)
                val container = binding.customNative.nativeContainerMain
                val frame = binding.customNative.admobNativeContainerMain
                NativeAdLoader.show(
                    271,
                    loader,
                    frame,
                    container,
                    RemoteConfig.nativeAdUnitId,
                    { ActivityAction(act, 9).invoke(it) }
                )
            }
            return
        }
        // Reached only when the remote switch is off; the bottom ad container is then hidden.
        ViewUtils.hide(binding.customNative.nativeContainerMain)
    }

    fun onVisible() {
        ViewUtils.runOnMain(ResultTask(this, 3))
    }

    /**
     * Builds and shows an information dialog. Its native ad slot is hidden for premium users and
     * when the dialog-native switch is off. Otherwise the slot is filled from the shared preload
     * cache, or a load is started if the cache is empty. The dialog is shown only when the host is
     * MainActivity.
     */
    fun infoAds() {
        val informationBinding = DialogResultInfoBinding.h(layoutInflater)
        val act = activity
        if (act != null && act is MainActivity) {
            val dialog =
                AlertDialog.Builder(act, R.style.AlertDialogStyleNormal)
                    .setView(informationBinding.b as ConstraintLayout)
                    .show()
            val premium = PremiumState.isPremium
            val nativeBinding = informationBinding.d as NativeContainerBinding
            val container = nativeBinding.nativeContainerMain
            if (!premium) {
                if (RemoteConfig.showDialogNative) {
                    val context = context
                    if (context != null) {
                        // The ad comes from a cache shared across screens, so whether one is ready
                        // depends on earlier preloads.
                        val nativeAd = NativeAdCache.cachedNativeAd
                        val frame = nativeBinding.admobNativeContainerMain
                        if (nativeAd == null) {
                            val baseActivity = context as BaseActivity
                            // The callback is registered before load starts, so a result that
                            // arrives quickly still finds it. The container and loading indicator
                            // are shown, and the frame is emptied, so the new ad lands in a blank
                            // slot.
                            NativeAdCache.onNativeLoaded =
                                DialogNativeCallback(informationBinding, dialog, baseActivity, 0)
                            container.visibility = View.VISIBLE
                            nativeBinding.loadingAd.visibility = View.VISIBLE
                            frame.removeAllViews()
                            NativeAdCache.load(baseActivity, RemoteConfig.nativeAdUnitId)
                        } else {
                            NativeAdCache.populate(
                                nativeAd,
                                context,
                                container,
                                frame,
                                NativeAdType.NATIVE_7B,
                                ""
                            )
                            // The cache is emptied after use, so the same ad object is never shown
                            // in two places; the next dialog starts a fresh load.
                            NativeAdCache.cachedNativeAd = null
                        }
                    }
                } else {
                    ViewUtils.hide(container)
                }
            } else {
                ViewUtils.hide(container)
            }
            (informationBinding.e as TextView).setOnClickListener { DismissClickListener(dialog, 8)() }
            (informationBinding.c as TextView).setOnClickListener(
                DialogActionListener(this, dialog, act, 4)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // resultScreenOpened is raised as soon as the view is inflated, before any image has
        // loaded.
        _binding = FragmentSwapResultBinding.inflate(layoutInflater, container, false)
        AdState.resultScreenOpened = true
        val act = activity
        if (act != null && act is MainActivity) {
            // The mode flags are checked in this order, so only the first true one logs an event.
            // The swap events are logged only when none of the three flags is set.
            if (AppState.isGhibli) {
                act.logEvent("ghibli_result_screen_appear")
            } else if (AppState.isAvatar) {
                act.logEvent("avatar_result_screen_appear")
            } else if (AppState.isEnhancer) {
                act.logEvent("enhancer_result_screen_appear")
            } else {
                act.logEvent("swap_screen_on_create_view")
                act.logEvent("swap_result_page")
            }
        }
        // Runs after inflation because it reads binding.customNative.
        reqCap()
        return binding.root
    }

    /**
     * The save button acts as a toggle, decided by its label. Showing the save_to_gallery text
     * means save now: the right event is logged, the post-save flow is chosen and the image
     * controls are stripped. Any other label sends the shared destination back to mainFragment and
     * turns the button back into a save button.
     */
    fun saveImage() {
        val act = activity
        if (act != null && act is MainActivity) {
            if (binding.actionBar.btnSave.text == act.getString(R.string.save_to_gallery)) {
                UsageTracker.recordSave(act)
                // saveSource names the screen that led here. It decides the event name and is then
                // cleared, so the per-source event is logged for one save only.
                val openFrom = AppState.saveSource
                if (openFrom == null) {
                    act.logEvent("custom_save_swap_image")
                    act.logEvent("save_swap_image_general")
                    AppsFlyerManager.appsFlyer?.logEvent(act, "save_swap_image_general", null, LogEventListener(1))
                } else {
                    act.logEvent("save_image_from_${openFrom}")
                    act.logEvent("save_swap_image_general")
                    AppsFlyerManager.appsFlyer?.logEvent(act, "save_swap_image_general", null, LogEventListener(1))
                    AppState.saveSource = null
                }
                // Time since the last ad as UsageTracker records it; only the userType 1,
                // saveRewardType 0 branch uses it.
                val diff = UsageTracker.elapsedSinceLastAd(act)
                // The ad shown after saving depends on the user type and the remote settings
                when (userType) {
                    0 -> {
                        when (RemoteConfig.saveRewardType) {
                            0 -> {
                                // In this type-0, reward-type-0 flow, a non-premium user with a
                                // non-blank reward unit id goes to the premium30 screen with
                                // fromSave set. Everyone else goes straight to the saved-image
                                // screen with a toast.
                                if (!PremiumState.isPremium && !PremiumState.rewardAdUnitId().isBlank()) {
                                    AppState.fromSave = true
                                    NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_premium30Fragment, R.id.premium30Fragment, 4)
                                } else {
                                    NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_savedImageFragment, R.id.savedImageFragment, 4)
                                    Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                                }
                            }

                            1 -> {
                                // When premiumSaveMode is not 1, this branch neither navigates nor
                                // shows a toast; only the control hiding after the when runs.
                                if (RemoteConfig.premiumSaveMode == 1) {
                                    if (!PremiumState.isPremium) {
                                        if (!PremiumState.rewardAdUnitId().isBlank()) {
                                            AppState.fromSave = true
                                            NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_premium30Fragment, R.id.premium30Fragment, 4)
                                        } else {
                                            InterstitialAdManager.show(
                                                act,
                                                RemoteConfig.interstitialAdUnitId,
                                                ResultAction(this, act, 1)
                                            )
                                        }
                                    } else {
                                        NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_savedImageFragment, R.id.savedImageFragment, 4)
                                        Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }

                            else -> {
                                // Non-premium users get a free-trial screen with fromSave set;
                                // newPremiumScreen picks which of the two screens. Premium users
                                // go to the saved-image screen. A toast is shown either way.
                                if (!PremiumState.isPremium) {
                                    AppState.fromSave = true
                                    if (RemoteConfig.newPremiumScreen) {
                                        NavigationUtils.navigate(this, null, R.id.freeTrialMonthHalloweenFragment, 4)
                                    } else {
                                        NavigationUtils.navigate(this, null, R.id.freeTrialMonthFragment, 4)
                                    }
                                    Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                                } else {
                                    NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_savedImageFragment, R.id.savedImageFragment, 4)
                                    Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }

                    1 -> {
                        when (RemoteConfig.saveRewardType) {
                            0 -> {
                                // All four conditions must hold for the premium50 detour. Example:
                                // a non-premium user, a non-blank resume reward id, diff of 1000
                                // (below 1800000) and rewardClaimed false goes to premium50. The
                                // same user with diff 2000000 goes to the saved-image screen.
                                if (!PremiumState.isPremium && !PremiumState.resumeRewardAdUnitId().isBlank() &&
                                    diff < 1800000L && !AppState.rewardClaimed
                                ) {
                                    AppState.fromSave = true
                                    NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_premium50Fragment, R.id.premium50Fragment, 4)
                                } else {
                                    NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_savedImageFragment, R.id.savedImageFragment, 4)
                                    Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                                }
                            }

                            1 -> {
                                if (!PremiumState.isPremium) {
                                    InterstitialAdManager.show(
                                        act,
                                        RemoteConfig.interstitialAdUnitId,
                                        ResultAction(this, act, 2)
                                    )
                                } else {
                                    NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_savedImageFragment, R.id.savedImageFragment, 4)
                                    Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                                }
                            }

                            else -> {
                                if (!PremiumState.isPremium) {
                                    InterstitialAdManager.show(
                                        act,
                                        RemoteConfig.interstitialAdUnitId,
                                        ResultAction(this, act, 3)
                                    )
                                } else {
                                    NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_savedImageFragment, R.id.savedImageFragment, 4)
                                    Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }

                    else -> {
                        // For users of any type other than 0 or 1, saveAdType chooses the flow
                        // instead: 1 shows an interstitial, 2 loads a rewarded ad, and any other
                        // value goes straight to the saved-image screen.
                        when (RemoteConfig.saveAdType) {
                            1 -> {
                                if (!PremiumState.isPremium) {
                                    InterstitialAdManager.show(
                                        act,
                                        RemoteConfig.interstitialAdUnitId,
                                        ResultTask(this, 0)
                                    )
                                    Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                                } else {
                                    NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_savedImageFragment, R.id.savedImageFragment, 4)
                                    Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                                }
                            }

                            2 -> {
                                if (!PremiumState.isPremium) {
                                    // The rewarded ad gets two callbacks, one through
                                    // FragmentAction code 14 and one through ResultAction code 4;
                                    // which one runs depends on AdDialogHelper.
                                    AdDialogHelper.loadRewardedAd(
                                        act,
                                        { FragmentAction(14, this, act).invoke(it) },
                                        ResultAction(this, act, 4)
                                    )
                                } else {
                                    NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_savedImageFragment, R.id.savedImageFragment, 4)
                                    Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                                }
                            }

                            else -> {
                                NavigationUtils.navigate(this, R.id.action_swapResultFragment_to_savedImageFragment, R.id.savedImageFragment, 4)
                                Toast.makeText(act, getString(R.string.saved_in_gallery), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                // Runs after every save branch, whatever the ad outcome. The flip and watermark
                // controls are removed and both image corners are squared, so the saved look stays
                // on screen.
                ViewUtils.hide(binding.flipImage)
                ViewUtils.hide(binding.crossWatermark)
                ViewUtils.hide(binding.adWatermark)
                binding.ivResultBackground.setRoundPercent(0f)
                binding.ivResultForeground.setRoundPercent(0f)
                ViewUtils.runOnMain(ResultTask(this, 1))
                return
            }
            // Reached when the button does not read save_to_gallery. The shared navigation target
            // is set to mainFragment and the button gets back its save label and icons.
            SharedViewModel.setDestination(sharedViewModel, R.id.mainFragment)
            act.logEvent("done_swap_image")
            binding.actionBar.btnSave.text = getString(R.string.save_to_gallery)
            // Software layering is set here and in onViewCreated wherever these compound drawables
            // are applied.
            binding.actionBar.btnSave.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.actionBar.btnSave.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.bg_label_new,
                0, R.drawable.ic_arrow_save, 0
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val callback = backPressCallback
        if (callback != null) {
            callback.isEnabled = false
            callback.remove()
        }

        // These globals describe the result currently on screen. Clearing them means the next
        // result screen cannot take stale ones for its own, and a recreated view reaches the
        // first-display path only if a new result URL is set.
        AppState.isResultShown = false
        AppState.resultImageUrl = null
        AppState.resultLoaded = false
        AppState.resultImage = null
        AppState.isSwapping = false
        resultPanel = null
        originalUrl = null
        resultUrl = null
        // Released last, so the lines above run while the binding is still there.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if the fragment has no context at this point.
        userType = context?.let {
            UsageTracker.getUserType(
                it
            )
        }!!

        val act = activity
        if (act != null && act is MainActivity) {
            val sourceUrl = AppState.sourceImageUrl
            // Counter of used swaps against the configured limit
            if (sourceUrl != null) {
                if (sourceUrl.startsWith("http")) {
                    val limit = UsageTracker.getSwapCount(
                        act,
                        RemoteConfig.templateSwapLimit,
                        false
                    ).second
                    binding.tvSwapCounter.text = "(${limit}/${RemoteConfig.templateSwapLimit})"
                } else {
                    val limit = UsageTracker.getSwapCount(
                        act,
                        RemoteConfig.customSwapLimit,
                        true
                    ).second
                    binding.tvSwapCounter.text = "(${limit}/${RemoteConfig.customSwapLimit})"
                }
            } else {
                val limit = UsageTracker.getSwapCount(
                    act,
                    RemoteConfig.templateSwapLimit,
                    false
                ).second
                binding.tvSwapCounter.text = "(${limit}/${RemoteConfig.templateSwapLimit})"
            }
        }
        // Registered in the global AppState, so the listener can outlive this view unless
        // something replaces it.
        AppState.resultListener = FragmentCallback(this, 16)

        // The mode flags relabel the buttons; normal swap mode keeps the labels from the layout.
        when {
            AppState.isGhibli || AppState.isAvatar -> {
                binding.tvSwapNewFace.text = getString(R.string.ch_btn_reSwap)
            }

            AppState.isEnhancer -> {
                ViewUtils.hide(binding.ivPremium)
                binding.btnUpscale.textAlignment = View.TEXT_ALIGNMENT_CENTER
                binding.btnUpscale.text = getString(R.string.home_back)
                binding.tvSwapNewFace.text = getString(R.string.color_another)
            }
        }
        ViewUtils.hide(binding.actionBar.ivBack)
        ViewUtils.hide(binding.actionBar.categoryName)

        // Premium users lose the premium badge, the ad watermark, the new-face button and the swap
        // counter, and btnEnhance takes that label for the active mode. When isEnhancer is also
        // set, this overrides the labels set just above.
        if (PremiumState.isPremium) {
            ViewUtils.hide(binding.ivPremium)
            binding.btnUpscale.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.actionBar.btnSave.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            binding.actionBar.btnSave.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.bg_label_new,
                0, 0, 0
            )
            ViewUtils.hide(binding.adWatermark)
            ViewUtils.hide(binding.tvSwapNewFace)
            ViewUtils.hide(binding.tvSwapCounter)

            if (AppState.isGhibli || AppState.isAvatar) {
                binding.btnEnhance.text = getString(R.string.ch_btn_reSwap)
            } else if (AppState.isEnhancer) {
                binding.btnEnhance.text = getString(R.string.color_another)
            } else {
                binding.btnEnhance.text = getString(R.string.swap_another)
            }
        }
        val act1 = activity
        if (act1 != null && act1 is MainActivity) {
            // A kept result is being redisplayed. The flag is consumed at once so the next view
            // does not reload again. Glide fills both image layers from reloadImageUrl, or from
            // resultUrl when that is null, and the foreground gets the extra GlideUtils transform.
            if (AppState.reloadResult) {
                AppState.reloadResult = false
                firstLoad = true
                resultReloaded = true

                reqCap()
                onVisible()

                if (AppState.reloadImageUrl != null) {
                    Glide.with(act1)
                        .load(AppState.reloadImageUrl)
                        .error(R.drawable.selifie).placeholder(R.drawable.selifie)
                        .into(binding.ivResultBackground)

                    GlideUtils.applyTransform(
                        Glide.with(act1)
                            .load(AppState.reloadImageUrl)
                            .error(R.drawable.selifie).placeholder(R.drawable.selifie), true
                    )
                        .into(binding.ivResultForeground)
                } else {
                    Glide.with(act1)
                        .load(resultUrl)
                        .error(R.drawable.selifie).placeholder(R.drawable.selifie)
                        .into(binding.ivResultBackground)
                    GlideUtils.applyTransform(
                        Glide.with(act1)
                            .load(resultUrl)
                            .error(R.drawable.selifie).placeholder(R.drawable.selifie), true
                    )
                        .into(binding.ivResultForeground)
                }
            } else if (!AppState.resultLoaded && (AppState.resultImageUrl != null || resultUrl != null)) {
                // A result URL is known but has not been shown in this view. Only these Glide
                // loads attach a ResultImageListener, on the background layer; the listener code
                // differs for the AppState URL and the field URL.
                Log.i("checkTAG", "onViewCreated: 22")
                resultUrl = AppState.resultImageUrl
                reqCap()
                onVisible()

                if (AppState.resultImageUrl != null) {
                    // An enhanced result gets the enhancer button labels, even when isEnhancer was
                    // false above.
                    if (AppState.isEnhanced) {
                        ViewUtils.hide(binding.ivPremium)
                        binding.btnUpscale.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        binding.btnUpscale.text = getString(R.string.home_back)
                        binding.btnEnhance.text = getString(R.string.color_another)
                    }
                    Glide.with(act1)
                        .load(AppState.resultImageUrl).addListener(ResultImageListener(this, 2))
                        .error(R.drawable.selifie).placeholder(R.drawable.selifie)
                        .into(binding.ivResultBackground)
                    GlideUtils.applyTransform(
                        Glide.with(act1)
                            .load(AppState.resultImageUrl)
                            .error(R.drawable.selifie).placeholder(R.drawable.selifie), true
                    )
                        .into(binding.ivResultForeground)
                } else {
                    Glide.with(act1)
                        .load(resultUrl).addListener(ResultImageListener(this, 1))
                        .error(R.drawable.selifie).placeholder(R.drawable.selifie)
                        .into(binding.ivResultBackground)
                    GlideUtils.applyTransform(
                        Glide.with(act1)
                            .load(resultUrl)
                            .error(R.drawable.selifie).placeholder(R.drawable.selifie), true
                    )
                        .into(binding.ivResultForeground)
                }
                // Marks the result as shown. onDestroyView resets it to false.
                AppState.resultLoaded = true
            } else {
                // No result yet. The progress bar is shown and saving, flipping and watermark
                // controls are hidden and disabled until SwapResultJob has run. That job runs in
                // the fragment's lifecycleScope, so it is cancelled when the fragment is
                // destroyed.
                ViewUtils.show(binding.progressBar)
                onVisible()
                ViewUtils.hide(binding.flipImage)
                ViewUtils.hide(binding.actionBar.btnSave)
                binding.actionBar.btnSave.isEnabled = false
                ViewUtils.hide(binding.watermark)
                ViewUtils.hide(binding.crossWatermark)
                ViewUtils.hide(binding.adWatermark)
                lifecycleScope.launch { SwapResultJob(null, act1, this@SwapResultFragment).invokeSuspend(Unit) }
            }
        }

        // Coil loads the same source into the background layer as well, with a 500 ms crossfade.
        // It runs on every path, after the Glide requests have been set up.
        val context = binding.root.context
        val request = ImageRequest.Builder(context)
            .data(resultUrl ?: AppState.reloadImageUrl)
            .crossfade(true)
            .crossfade(500)
            .target(binding.ivResultBackground)
            .build()
        val imageLoader = binding.root.context.imageLoader
        imageLoader.enqueue(request)

        val act2 = activity
        if (act2 != null && act2 is MainActivity) {
            val viewBinding = binding
            // These listeners are attached only when the host is MainActivity.
            // ClickUtils.setSafeClick wraps the save, share, enhance, upscale and watermark
            // actions; its final argument differs per button. The back and more buttons use plain
            // listeners.
            viewBinding.actionBar.ivBack.setOnClickListener(ResultClickListener(this, act2, 0))
            val actionBar = viewBinding.actionBar
            ClickUtils.setSafeClick(actionBar.btnSave, act2, null, ResultAction(act2, this, 5), 2)
            ClickUtils.setSafeClick(
                actionBar.btnShare,
                act2,
                "share_photo_after_swap",
                ResultAction(this, act2, 6),
                4
            )
            ClickUtils.setSafeClick(binding.btnEnhance, null, null, ResultAction(this, act2, 7), 3)
            ClickUtils.setSafeClick(
                binding.btnUpscale,
                null,
                null,
                BindingClickAction(viewBinding, this, act2, 10),
                3
            )
            binding.btnMore.setOnClickListener(ResultClickListener(this, act2, 1))
            binding.flipImage.setOnClickListener(FragmentClickListener(this, 17))
            ClickUtils.setSafeClick(
                binding.crossWatermark,
                act2,
                "remove_watermark",
                ResultAction(act2, this, 0),
                4
            )
        }

        // Posted to the main thread after all views and listeners are set up, so it runs after
        // onViewCreated returns.
        ViewUtils.runOnMain(ResultTask(this, 2))
    }

}
