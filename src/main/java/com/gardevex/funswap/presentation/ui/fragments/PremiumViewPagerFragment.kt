/*
 * Shows a paywall screen with a pager and two plan choices, wires its plan, purchase, continue,
 * link and close controls, and routes the user out again when it is closed. onCreateView looks up
 * every required child view and builds the binding only when all are present; onViewCreated relies
 * on that binding and clears nothing itself. onViewCreated logs a display event, starts a refresh
 * loop tied to the view, sets the price text and launches one delayed coroutine chosen from global
 * flags and the paywall variant. Global AppState flags are both read and written here, so the
 * order of visits changes which events are logged and where handleClose navigates. onDestroyView
 * disables and detaches the back callback and drops the binding.
 */
package com.gardevex.funswap.presentation.ui.fragments

import app.dispatch2.DispatchLambda
import app.adapters2.ImageFilterAdapter
import databinding.FragmentPremiumBinding
import app.ads.PremiumState
import errors.CoroutineErrorHandler
import app.ui2.BackPressCallback
import app.locale.AppState
import app.locale.AppConstants
import app.locale.UiHelpers
import app.ui2.DialogHostFragment
import app.ui.actions.PremiumFragmentCallback
import app.ui.actions.PremiumClickListener
import app.ui.actions.PremiumPagerRefreshJob
import app.ui.actions.premiumRenewDelayCoroutine
import app.ui.actions.premiumControlsHideCoroutine
import app.ui.actions.premiumCrossHideCoroutine
import app.ui.actions.premiumRenewDelay
import app.ui.actions.ViewModelOwnerLambda
import app.ui.actions.MainActivityCallback
import app.ui.actions.FunctionObserver
import app.ui.actions.PremiumPriceUpdater
import app.generation.NavigationViewModel
import app.locale.DebouncedClickListener
import app.config.AdConfig2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import androidx.navigation.fragment.NavHostFragment

import com.facebook.applinks.b_2
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class PremiumViewPagerFragment : DialogHostFragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView; every binding!! in
     * onViewCreated depends on that window.
     */
    var binding: FragmentPremiumBinding? = null

    /**
     * Disabled and detached in onDestroyView; null there means there is nothing to detach.
     */
    var backCallback: BackPressCallback? = null
    /**
     * The adapter is created on the first read of value, not when the fragment is built.
     */
    val plansLazy = lazy { ImageFilterAdapter() }
    /**
     * The initial plan selection: the default id from AppConstants with the weekly period.
     */
    var selectedPlanId = AppConstants.defaultPlanId
    var selectedPeriod = "weekly"


    /**
     * handleClose passes this view model to emitNavigationEvent for every route except the direct
     * activity navigation and navigateUp.
     */
    val viewModel11: NavigationViewModel by b_2.b(
        this,
        NavigationViewModel::class,
        ViewModelOwnerLambda(this, 0),
        ViewModelOwnerLambda(this, 1),
        ViewModelOwnerLambda(this, 2)
    )
    /**
     * Passed to each coroutine that onViewCreated launches for the paywall variants.
     */
    val coroutineExceptionHandler = CoroutineErrorHandler(
        CoroutineExceptionHandler.Key, 14
    )
    val imageResIds = mutableListOf(
        R.drawable.img_face_1,
        R.drawable.jmg_face1,
        R.drawable.scf1,
        R.drawable.img_face_2
    )

    /**
     * Inflates with the fragment's own layoutInflater and a null parent, so the inflater and
     * container arguments are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_premium_view_pager, null, false)
        // Updated just before each lookup, so when a lookup bails out it still holds the id that
        // failed.
        var id = R.id.vpContinueText
        // Each required child must be present; the first missing id is reported below.
        run bind@{
            // The elvis return leaves only the run block and falls through to the throw. The
            // nullable cast lets a null result through, but a view of the wrong type throws
            // ClassCastException instead of reaching the report.
            val firstText = g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.vpDiscountText
            val secondText = g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.crossBg
            // Looked up only to prove it exists; the result is not kept in the binding.
            g8.a_2.l(id, view) as ImageFilterView? ?: return@bind
            id = R.id.infoClose
            g8.a_2.l(id, view) as ImageView? ?: return@bind
            id = R.id.crossBtnLayout
            val topLayout = g8.a_2.l(id, view) as ConstraintLayout? ?: return@bind
            id = R.id.onboardingIndicator
            val dotsIndicator = g8.a_2.l(id, view) as DotsIndicator? ?: return@bind
            // The root is cast without a check; a layout whose root is not a ConstraintLayout
            // fails here with ClassCastException.
            val rootLayout = view as ConstraintLayout
            id = R.id.vpPurchaseBtn
            val middleLayout = g8.a_2.l(id, view) as ConstraintLayout? ?: return@bind
            id = R.id.vpPlanTitle
            val middleText = g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.aiProcessingScroll
            g8.a_2.l(id, view) as ScrollView? ?: return@bind
            id = R.id.vpTitleText
            val thirdText = g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.onboardingSkipButton
            val fourthText = g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.paywallSubtitleText
            val fifthText = g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.onboardingBackButton
            g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.vpRenewText
            val sixthText = g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.vpText1
            g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.vpText2
            g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.vpText3
            g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.onboardingPager
            val viewPager = g8.a_2.l(id, view) as ViewPager2? ?: return@bind
            id = R.id.vpWeeklyView
            // No cast is applied, so a view of any type satisfies this and the next lookup.
            val firstView = g8.a_2.l(id, view) ?: return@bind
            id = R.id.vpTrialView
            val secondView = g8.a_2.l(id, view) ?: return@bind
            id = R.id.vpWeeklyPlan
            val lowerLayout = g8.a_2.l(id, view) as ConstraintLayout? ?: return@bind
            id = R.id.vpWeeklyLabel
            g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.vpWeeklyPrice
            val lowerText = g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.vpWeeklyCheck
            val lowerIcon = g8.a_2.l(id, view) as ImageView? ?: return@bind
            id = R.id.vpYearlyPlan
            val bottomLayout = g8.a_2.l(id, view) as ConstraintLayout? ?: return@bind
            id = R.id.vpYearlyLabel
            g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.vpYearlyPrice
            val bottomText = g8.a_2.l(id, view) as TextView? ?: return@bind
            id = R.id.vpYearlyCheck
            val bottomIcon = g8.a_2.l(id, view) as ImageView? ?: return@bind
            // The root layout fills two constructor positions, the first and the sixth.
            binding = FragmentPremiumBinding(
                rootLayout, firstText, secondText, topLayout, dotsIndicator,
                rootLayout, middleLayout, middleText, thirdText, fourthText,
                fifthText, sixthText, viewPager, firstView, secondView,
                lowerLayout, lowerText, lowerIcon, bottomLayout,
                bottomText, bottomIcon
            )
            // A non-local return out of onCreateView itself, so the throw below runs only when
            // some lookup returned null.
            return rootLayout
        }
        // getResourceName yields the package:type/entry form, so a missing title gives a message
        // ending in id/vpTitleText after the package.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The superclass runs first, then the callback is disabled before it is removed, and the
     * binding is dropped last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backCallback?.apply {
            isEnabled = false
            remove()
        }
        // Set here as well as in onDestroy, so the flag is already true while a fragment on the
        // back stack has lost its view.
        AppConstants.isDestroyed = true
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        AppConstants.isDestroyed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the view's lifecycle, so the observer goes away with each destroyed view
        // and is added again for a recreated one.
        PremiumState.isResumed.observe(viewLifecycleOwner, FunctionObserver(11, DispatchLambda(this, 16)))

        (activity as? MainActivity)?.let { prefs ->
            if (AppState.isDarkTheme) {
                // isDarkTheme works as a one-shot flag: handleClose sets it on one route and the
                // next display clears it, logging fob_premium_display or ob_premium_display
                // depending on isNotificationEnabled instead of premium_display.
                AppState.isDarkTheme = false
                if (AppState.isNotificationEnabled) {
                    prefs.logSessionEvent("fob_premium_display")
                } else {
                    prefs.logSessionEvent("ob_premium_display")
                }
            } else {
                prefs.logSessionEvent("premium_display")
            }
        }

        // The cast relies on contentLayout being the root layout that onCreateView placed in the
        // binding.
        if (AdConfig2.useGlowBackground) {
            (binding!!.contentLayout as ConstraintLayout).setBackgroundResource(R.drawable.glow)
        }
        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.bannerLoaded.observe(
                viewLifecycleOwner,
                FunctionObserver(11, MainActivityCallback(mainActivity, 7))
            )
        }

        UiHelpers.runSafely(PremiumFragmentCallback(this, 3))
        // The loop is cancelled with the view, and a recreated view starts it again.
        viewLifecycleOwner.lifecycleScope.launch { PremiumPagerRefreshJob(this@PremiumViewPagerFragment).refreshLoop() }

        (binding!!.tvPremium as TextView).text = "${getString(R.string.free_30_days_trial)} ${AdConfig2.priceLabel}"

        (activity as? MainActivity)?.let { activity ->
            UiHelpers.runSafely(
                PremiumPriceUpdater(activity, this@PremiumViewPagerFragment, 0)
            )
        }

        // The delayed coroutine, the button animation and every click listener are set up only
        // when the host is MainActivity; otherwise only the closing runSafely call runs.
        val hostActivity = activity as? MainActivity
        if (hostActivity != null) {
            if (AppState.isFaceDetected) {
                // Only variants 1, 2 and 3 launch anything when a face is detected; any other
                // value launches nothing. Without a face, premiumRenewDelay runs whatever the
                // variant.
                when (AdConfig2.paywallVariant) {
                    1 -> {
                        // Launched in the lifecycleScope of whatever getFragmentHostOrNull
                        // returns, not the view's scope; when that is null no coroutine is
                        // started.
                        val fragNav = UiHelpers.getFragmentHostOrNull(this@PremiumViewPagerFragment)
                        fragNav?.let {
                            it.lifecycleScope.launch(
                                coroutineExceptionHandler,
                                block = { premiumRenewDelayCoroutine(this@PremiumViewPagerFragment) }
                            )
                        }
                    }

                    2 -> {
                        val fragNav = UiHelpers.getFragmentHostOrNull(this@PremiumViewPagerFragment)
                        fragNav?.let {
                            it.lifecycleScope.launch(
                                coroutineExceptionHandler,
                                block = { premiumControlsHideCoroutine(this@PremiumViewPagerFragment) }
                            )
                        }
                    }

                    3 -> {
                        val fragNav = UiHelpers.getFragmentHostOrNull(this@PremiumViewPagerFragment)
                        fragNav?.let {
                            it.lifecycleScope.launch(
                                coroutineExceptionHandler,
                                block = { premiumCrossHideCoroutine(this@PremiumViewPagerFragment) }
                            )
                        }
                    }
                }
            } else {
                // The same launch pattern as the variant branches, with the same exception
                // handler.
                val fragNav = UiHelpers.getFragmentHostOrNull(this@PremiumViewPagerFragment)
                fragNav?.let {
                    it.lifecycleScope.launch(
                        coroutineExceptionHandler,
                        block = { premiumRenewDelay(this@PremiumViewPagerFragment) }
                    )
                }
            }

            val purchaseBtn = binding!!.purchaseBtn as ConstraintLayout
            // The purchase button is animated before any listener is attached to it.
            animateView(purchaseBtn)

            (binding!!.fabWeeklyMonthly as ConstraintLayout).setOnClickListener(PremiumClickListener(this, hostActivity, 0))

            (binding!!.fabMonthlyPlan as ConstraintLayout).setOnClickListener(PremiumClickListener(this, hostActivity, 1))

            (binding!!.purchaseBtn as ConstraintLayout).setOnClickListener(PremiumClickListener(hostActivity, this, 2))

            (binding!!.btnContinue as TextView).setOnClickListener(PremiumClickListener(hostActivity, this, 3))

            val crossBtnLayout = binding!!.crossBtnLayout
            val closeAction = PremiumPriceUpdater(hostActivity, this, 1)
            // The close action is PremiumPriceUpdater variant 1, wrapped in a listener built with
            // a 1000 ms value, the host activity and an empty string.
            crossBtnLayout.setOnClickListener(DebouncedClickListener(1000L, hostActivity, "", closeAction))

            (binding!!.secondaryLinkText as TextView).setOnClickListener(PremiumClickListener(hostActivity, this, 4))
        }

        // Runs last, after all wiring, and runs even when the host is not MainActivity.
        UiHelpers.runSafely(PremiumFragmentCallback(this, 0))
    }


    /** The binding under the name the pager's callbacks read. */
    val binding2 get() = binding

    /** The screen that opened the paywall, as the purchase reads it. */
    val source get() = PremiumFragment.screenTag

    /** Try-limited and the close button leave the paywall the same way. */
    fun handleProAccess() = handleClose()

    /**
     * Does nothing unless the host is MainActivity. With a face detected, page 1 sets two flags
     * and navigates to the main activity, and any other page emits the premiumFragment route.
     * Without a face, the first launch pops the back stack and every later close emits the
     * premiumFragment route.
     */
    fun handleClose() {
        activity as? MainActivity ?: return
        if (AppState.isFaceDetected) {
            if (AppState.pageIndex == 1) {
                AppState.isAutoSaveEnabled = true
                // Arms the one-shot flag that the next onViewCreated consumes to pick the
                // onboarding display event.
                AppState.isDarkTheme = true
                // Navigates directly through navigateTo with a null first argument, bypassing the
                // view model's event.
                navigateTo(null, R.id.action_premiumFragment_to_mainActivity)
            } else {
                NavigationViewModel.emitNavigationEvent(
                    viewModel11, R.id.action_vpPremiumFragment_to_premiumFragment
                )
            }

        } else {
            if (AppState.isFirstLaunch) {
                AppState.isFirstLaunch = false
                AppState.isPermissionGranted = true
                // Pops the back stack directly after clearing isFirstLaunch, so later closes take
                // the branch below.
                NavHostFragment.findNavController(this).navigateUp()
            } else {
                // Both branches emit the same route; a VIP user only has the flag cleared after
                // the event is emitted.
                if (AppState.isVipUser) {
                    NavigationViewModel.emitNavigationEvent(
                        viewModel11, R.id.action_vpPremiumFragment_to_premiumFragment
                    )
                    AppState.isVipUser = false
                } else {
                    NavigationViewModel.emitNavigationEvent(
                        viewModel11, R.id.action_vpPremiumFragment_to_premiumFragment
                    )
                }
            }
        }
    }
}
