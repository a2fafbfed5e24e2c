/*
 * Drives the onboarding screen hosted by MainActivity. It inflates the onboarding layout, checks
 * each required child view and wraps them in a LayoutBinding, styles the next button from
 * AdConfig2, places a native ad under the pager and wires the next, skip and back buttons.
 * Navigation home goes through viewModel.emitNavigationEvent with actionOnboardingToHome in both
 * places it happens. The binding exists only between onCreateView and onDestroyView; goToNextPage
 * and onViewCreated do nothing without it or without a MainActivity host. Ad state is shared
 * through NativeAdPreloader's static slots: a preloaded ad is used once, otherwise a callback
 * holding the binding is registered and a load starts unless one is running, and onDestroyView
 * clears that callback.
 */
package com.gardevex.funswap.presentation.ui.fragments

import app.dispatch3.CallbackAdapter as ViewBinder
import app.ads.Analytics
import app.ads.AppsFlyerLaunchListener as EventLogListener
import app.ads.InterstitialAdManager
import app.ads.NativeAdStyle as NativeAdLayout
import app.ads.NativeAdPreloader
import app.ads.PremiumState
import com.gardevex.funswap.presentation.ui.base.BaseActivity
import app.databinding.LayoutOnboardingBinding as LayoutBinding
import ads.nativead.NativeAdBinding
import ads.nativead.NativeAdHolder
import app.config.AdConfig2
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import app.ui2.BackPressCallback as BackPressHandler
import app.ui.actions.OnboardingAction
import app.ui.actions.OnboardingClickListener
import app.ui.actions.OnboardingFragmentHiltBase
import app.ui.actions.OnboardingPageChangeListener
import app.ui.actions.NativeAdVisibility as PageAdvanceTask
import providers.ValueFactory
import app.generation.NavigationViewModel
import app.views.ViewBinder as ViewFinder
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.applinks.b_2
import app.ui.actions.OnboardingViewModelLambda
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.ads.OnboardingAdListener
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnboardingFragment : OnboardingFragmentHiltBase() {

    /**
     * Non-null only from onCreateView until onDestroyView, and every use below goes through
     * binding?.let, so a call after the view is destroyed does nothing instead of touching dead
     * views.
     */
    @JvmField var binding: LayoutBinding? = null
    /**
     * Back-press handler; onDestroyView both disables and removes it so it cannot react to presses
     * once the view is gone.
     */
    var adHandle: BackPressHandler? = null

    /**
     * Registered on the pager; onDestroyView unregisters it while the binding still exists, then
     * drops the reference.
     */
    var pageChangeCallback: OnboardingPageChangeListener? = null

    val lazyConfig = lazy(ValueFactory(26))
    @JvmField var position = 0

    val lazyRunnable = lazy(OnboardingAction(this, 0))

    @JvmField val navigationViewModel = b_2.b(this, NavigationViewModel::class, OnboardingViewModelLambda(this, 0), OnboardingViewModelLambda(this, 1), OnboardingViewModelLambda(this, 2))
    /**
     * All navigation in this fragment is requested through this view model by emitting a
     * destination action ID.
     */
    private val viewModel: NavigationViewModel by navigationViewModel

    var isActive = true

    /**
     * Logs the next-button tap by launch count, then either finishes onboarding or moves the pager
     * forward. Finishing depends on the next button's current label matching R.string.completed,
     * not on the page index, so onboarding ends from this button only after the label has been
     * switched to that string.
     */
    fun goToNextPage() {

        val context = activity

        if (context != null && context is MainActivity) {

            // Only the first launch (openCount 1) also sends the tap to AppsFlyer; launch 2 and
            // any other count log one distinct session event each.
            when (AppState.openCount) {

                1 -> {

                    Analytics.appsFlyer?.logEvent(context, "fob_feature_next_button", null, EventLogListener(1))

                    context.logSessionEvent("fob_feature_next_button")
                }

                2 -> context.logSessionEvent("onboarding_2nd_time")

                else -> context.logSessionEvent("onboarding_normal")
            }

            binding?.let { binding ->

                val viewPager = binding.pager
                // This local shadows the position field; the pager's current item is what decides
                // the next page here.
                val position = viewPager.currentItem

                when (binding.nextButton.text) {

                    getString(R.string.completed) -> {

                        viewModel.emitNavigationEvent(R.id.actionOnboardingToHome)
                    }

                    else -> {

                        val totalPages = 4

                        // Worked example: on page 2 the pager moves to page 3; advancing stops
                        // once currentItem is no longer below totalPages.
                        if (position < totalPages) {

                            viewPager.currentItem = position + 1
                        }
                    }
                }
            }
        }
    }

    /** Leaves onboarding for the main screen (the pager's end and the skip button). */
    fun finishOnboarding() = viewModel.emitNavigationEvent(R.id.actionOnboardingToHome)

    override fun onCreateView(
        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View? {

        val context = activity

        if (context != null && context is MainActivity) {

            // Each view creation with a MainActivity host logs one AppsFlyer display event and two
            // session events.
            Analytics.appsFlyer?.logEvent(context, "fob_feature_screen_display", null, EventLogListener(1))

            context.logSessionEvent("fob_feature_screen_display")

            context.logSessionEvent("onboarding_page")
        }

        val rootView = layoutInflater.inflate(R.layout.layout_onboarding, container, false)

        // Holds the ID of the view being looked up, reported if it is missing.
        var missingId = R.id.onboardingNextButtonLayout
        // Views are looked up one at a time, and missingId is updated before each lookup, so when
        // any lookup returns null the nested checks fall through to the throw with that view's ID.
        // For example, a layout without the indicator skips every later lookup and reports
        // onboardingIndicator.
        val nextButtonLayout = ViewFinder.findChildView(R.id.onboardingNextButtonLayout, rootView) as ConstraintLayout?
        if (nextButtonLayout != null) {
            missingId = R.id.onboardingIndicator
            val indicator = ViewFinder.findChildView(R.id.onboardingIndicator, rootView) as DotsIndicator?
            if (indicator != null) {
                missingId = R.id.onboardingTitleText
                val titleText = ViewFinder.findChildView(R.id.onboardingTitleText, rootView) as TextView?
                if (titleText != null) {
                    missingId = R.id.onboardingUpperView
                    val upperView = ViewFinder.findChildView(R.id.onboardingUpperView, rootView)
                    if (upperView != null) {
                        missingId = R.id.onboardingLowerView
                        val lowerView = ViewFinder.findChildView(R.id.onboardingLowerView, rootView)
                        if (lowerView != null) {
                            missingId = R.id.onboardingAdContainer
                            val adContainerView = ViewFinder.findChildView(R.id.onboardingAdContainer, rootView)
                            if (adContainerView != null) {
                                // The ad container is bound into its own NativeAdBinding, which
                                // onViewCreated uses for nativeContainerMain and
                                // admobNativeContainerMain.
                                val adContainer = NativeAdBinding.bind(adContainerView)
                                missingId = R.id.onboardingNextButton
                                val nextButton = ViewFinder.findChildView(R.id.onboardingNextButton, rootView) as TextView?
                                if (nextButton != null) {
                                    missingId = R.id.onboardingSkipButton
                                    val skipButton = ViewFinder.findChildView(R.id.onboardingSkipButton, rootView) as TextView?
                                    if (skipButton != null) {
                                        missingId = R.id.onboardingBackButton
                                        val backButton = ViewFinder.findChildView(R.id.onboardingBackButton, rootView) as TextView?
                                        if (backButton != null) {
                                            missingId = R.id.onboardingPager
                                            val pager = ViewFinder.findChildView(R.id.onboardingPager, rootView) as ViewPager2?
                                            if (pager != null) {
                                                val root = rootView as ConstraintLayout?
                                                binding = LayoutBinding(
                                                    root,
                                                    nextButtonLayout,
                                                    indicator,
                                                    titleText,
                                                    upperView,
                                                    lowerView,
                                                    adContainer,
                                                    nextButton,
                                                    skipButton,
                                                    backButton,
                                                    pager,
                                                    4
                                                )
                                                // The binding is stored before this check, so even
                                                // the null-root path leaves binding set;
                                                // onDestroyView still clears it.
                                                if (root != null) {
                                                    return root
                                                }
                                                Log.e("Fragment", "Binding root is null in onCreateView")
                                                return null
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; getResourceName turns the numeric ID into its full
        // resource name for the error message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {

        super.onDestroyView()

        adHandle?.let { handle ->
            handle.isEnabled = false
            handle.remove()
        }

        // Unregistering needs the pager from the binding, so this must run before binding is set
        // to null; if the binding is already gone the callback is simply dropped.
        pageChangeCallback?.let { callback ->

            binding?.let { binding ->

                (binding.pager ).unregisterOnPageChangeCallback(callback)
            }
        }
        pageChangeCallback = null

        // The NativeAdHolder stored here in onViewCreated holds this fragment's binding; clearing
        // the static slot keeps a late ad from being delivered to destroyed views.
        NativeAdPreloader.onboardingAdCallback = null

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val screenActivity = activity

        // Styling runs only with a MainActivity host and a live binding.
        if (screenActivity != null && screenActivity is MainActivity) {

            binding?.let { binding ->

                CoroutineScope(Dispatchers.IO + AppPreferences.errorHandler).launch {

                    AppPreferences.preferences(screenActivity).getInt("trial_count", 0)
                }

                AppPreferences.preferences(screenActivity).getInt("rating_status", 1)

                // Button colors come from AdConfig2; the text and its compound drawable both use
                // nextButtonTextColor.
                val backgroundColor = ColorStateList.valueOf(AdConfig2.nextButtonBackgroundColor)

                (binding.nextButtonLayout ).backgroundTintList = backgroundColor

                val nextButtonColor = AdConfig2.nextButtonTextColor

                binding.nextButton.apply {

                    setTextColor(nextButtonColor)

                    compoundDrawableTintList =

                        ColorStateList.valueOf(AdConfig2.nextButtonTextColor)

                    isSelected = true
                }

                // Only on API 30 (VERSION_CODES.R) does the pager get a bottom margin equal to
                // ad_unit_height; other versions keep the layout's own margins.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {

                    val viewPager = binding.pager
                    val layoutParams = viewPager.layoutParams as ConstraintLayout.LayoutParams

                    layoutParams.apply {

                        setMargins(
                            0,

                            0,

                            0,
                            resources.getDimensionPixelSize(R.dimen.ad_unit_height)
                        )
                    }

                    // Reassigning layoutParams makes the view re-lay itself out with the changed
                    // margin.
                    viewPager.layoutParams = layoutParams
                }
            }
        }

        val adActivity = activity

        if (adActivity != null && adActivity is MainActivity) {

            binding?.let { binding ->
                val purchased = PremiumState.isPremium

                val adContainer = binding.adContainer

                val nativeContainer = adContainer.nativeContainerMain

                // The native container is hidden in three cases: a premium user,
                // InterstitialAdManager refusing ads, or the onboarding native ad disabled in
                // AdConfig2. When the fragment has no context, the container is neither filled nor
                // hidden.
                val shouldShowAd = !purchased

                if (shouldShowAd) {

                    if (InterstitialAdManager.canShowAds(adActivity)) {

                        if (AdConfig2.onboardingNativeEnabled) {

                            val adContext = this.context

                            if (adContext != null) {

                                // A preloaded ad is shown in the NATIVE_7B style and then removed
                                // from the static slot, so each preloaded ad is displayed at most
                                // once.
                                val nativeAd = NativeAdPreloader.onboardingNativeAd

                                if (nativeAd != null) {

                                    val adContainerFrame = adContainer.admobNativeContainerMain

                                    NativeAdPreloader.showNativeAd(
                                        nativeAd,
                                        adContext,
                                        nativeContainer,
                                        adContainerFrame,
                                        NativeAdLayout.NATIVE_7B,
                                        ""
                                    )

                                    NativeAdPreloader.onboardingNativeAd = null
                                } else {

                                    val hostActivity = activity as BaseActivity

                                    // With no preloaded ad, a holder for this binding and activity
                                    // is registered so that an ad arriving later can be placed;
                                    // onDestroyView clears it.
                                    NativeAdPreloader.onboardingAdCallback = NativeAdHolder(9, binding, hostActivity)

                                    UiHelpers.runSafely(PageAdvanceTask(binding, 0))

                                    val adId = AdConfig2.onboardingNativeAdUnitId

                                    // Loading starts only if no ad is stored and no load is in
                                    // flight, which prevents duplicate requests when the view is
                                    // recreated during a load.
                                    if (NativeAdPreloader.onboardingNativeAd == null && !NativeAdPreloader.isOnboardingAdLoading) {

                                        Log.i(

                                            "admob_native_ad",

                                            "PreLoadNative: Onboarding Native Loading Native Ad with ID: $adId"
                                        )

                                        // Set before loadAd so that a second pass through here
                                        // during the request takes the already-loading branch.
                                        NativeAdPreloader.isOnboardingAdLoading = true

                                        val adLoaderBuilder = AdLoader.Builder(adContext, adId)

                                        // Builds a native-ad loader for the configured ad unit
                                        // with AdChoices in the top-right corner;
                                        // OnboardingAdListener receives the ad listener callbacks
                                        // for this unit ID.
                                        val adLoader =

                                            adLoaderBuilder.forNativeAd(ViewBinder(8))

                                                .withAdListener(
                                                    OnboardingAdListener(hostActivity, adId)
                                                )

                                                .withNativeAdOptions(
                                                    NativeAdOptions.Builder()
                                                        .setAdChoicesPlacement(
                                                            NativeAdOptions.ADCHOICES_TOP_RIGHT
                                                        )
                                                        .build()
                                                )

                                                .build()

                                        val adRequest = AdRequest.Builder().build()

                                        adLoader.loadAd(adRequest)
                                    } else {

                                        Log.i(
                                            "admob_native_ad",
                                            "PreLoadNative: Onboarding Native ad is already loaded or loading"
                                        )
                                    }
                                }
                            }
                        } else {

                            UiHelpers.hide(nativeContainer)
                        }
                    } else {

                        UiHelpers.hide(nativeContainer)
                    }
                } else { UiHelpers.hide(nativeContainer) }
            }
        }

        UiHelpers.runSafely( OnboardingAction(this, 1))

        val clickActivity = activity

        // Taps for the next action are taken by the next-button layout, not the inner text view;
        // each of the three buttons gets its own listener index, 0, 1 or 2.
        if (clickActivity != null && clickActivity is MainActivity) {

            AppPreferences.applyWindowSettings(clickActivity)

            binding?.let { binding ->

                (binding.nextButtonLayout ).setOnClickListener(OnboardingClickListener(clickActivity, this, 0))
                binding.skipButton.setOnClickListener(OnboardingClickListener(clickActivity, this, 1))
                binding.backButton.setOnClickListener(OnboardingClickListener(clickActivity, this, 2))
            }
        }

        UiHelpers.runSafely(OnboardingAction(this, 2))
    }
}
