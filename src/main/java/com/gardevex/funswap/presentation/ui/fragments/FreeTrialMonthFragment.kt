/*
 * Shows a monthly free-trial paywall: it inflates a layout, checks that each required view is
 * present, and wraps the views it uses in a PaywallBinding that lives from onCreateView until
 * onDestroyView. onViewCreated then fills a four-image pager and its dots, writes the price lines
 * from the billing state, and wires the close, purchase, privacy and terms taps. Two observers of
 * PremiumState.premiumLiveData leave through navigateToSplash once premium turns true, one of them
 * only after a 4000 ms delay. An empty back-press callback is added to the activity in
 * onViewCreated and removed in onDestroyView, and a rate-us dialog may be shown.
 */
package com.gardevex.funswap.presentation.ui.fragments

import app.ui.actions.HiltInjectableFragment7
import app.adapters2.ImageFilterAdapter
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ads.PremiumState
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.locale.AppConstants
import app.locale.AppPreferences
import app.locale.UiHelpers
import app.config.AdConfig2
import androidx.activity.OnBackPressedCallback
import app.ads.PremiumState as AppHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import layouts.PaywallBinding
import app.generation.NavigationViewModel
import app.ui.actions.FreeTrialActivityViewModelLambda
import app.ui.actions.FreeTrialClickAction2
import app.ui2.BackPressCallback
import com.facebook.applinks.b_2
import views.ViewBinder

class FreeTrialMonthFragment : HiltInjectableFragment7() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! reads in onViewCreated
     * rely on onCreateView having run first in the same view lifetime.
     */
    var binding: PaywallBinding? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    var selectedVideo = ""

    /**
     * Four image resources that become the pager's pages, so the dots indicator shows four dots.
     */
    val videoList =
        mutableListOf(R.mipmap.img_sh1, R.mipmap.img_sh2, R.mipmap.img_sh3, R.mipmap.img_sh4)
    /**
     * Scoped to the activity through activityViewModels, so the instance is shared with other
     * fragments of the same activity.
     */
    private val viewModel: NavigationViewModel by activityViewModels()

    /** The activity's navigation view model, as the trial's listeners read it (a lazy). */
    @JvmField val navigationViewModel = b_2.b(this, NavigationViewModel::class, FreeTrialActivityViewModelLambda(this, 0),
        FreeTrialActivityViewModelLambda(this, 1), FreeTrialActivityViewModelLambda(this, 2))

    /** The back-press callback the trial's actions register (FreeTrialClickAction2 0). */
    var backPressCallback: BackPressCallback? = null

    /** The rate-us check under the name the trial's continue button calls. */
    fun applyLocaleIfNeeded() = showRatingIfNeeded()

    /**
     * The dialog appears only when the stored rating equals the exact text "Null" (the comparison
     * is case-sensitive); with no context the null receiver compares unequal, so nothing is shown.
     */
    fun showRatingIfNeeded() {
        if (context?.let { AppPreferences.getRating(it) }.equals("Null", false)) {
            context?.let {
                showRateUsDialog(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent and is not attached, so the fragment manager
        // attaches the returned root itself.
        val view = layoutInflater.inflate(R.layout.ins_fragment_trial1_month_new, null, false)

        // Views are looked up in layout order; the first missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val headlineText = ViewBinder.findChildViewById(R.id.headline_text, view) as TextView?
            ?: missingView(R.id.headline_text)
        val subheadlineText = ViewBinder.findChildViewById(R.id.subheadline_text, view) as TextView?
            ?: missingView(R.id.subheadline_text)
        // Some views are looked up only to check that they exist; their results are discarded, but
        // a missing one still throws through missingView.
        ViewBinder.findChildViewById(R.id.close_bg, view) as ImageFilterView? ?: missingView(R.id.close_bg)
        ViewBinder.findChildViewById(R.id.close_icon, view) as ImageView? ?: missingView(R.id.close_icon)
        val closeLayout = ViewBinder.findChildViewById(R.id.close_layout, view) as ConstraintLayout?
            ?: missingView(R.id.close_layout)
        val dotsIndicator = ViewBinder.findChildViewById(R.id.dots_indicator, view) as DotsIndicator?
            ?: missingView(R.id.dots_indicator)
        ViewBinder.findChildViewById(R.id.feature_text_1, view) as TextView? ?: missingView(R.id.feature_text_1)
        ViewBinder.findChildViewById(R.id.feature_text_2, view) as TextView? ?: missingView(R.id.feature_text_2)
        ViewBinder.findChildViewById(R.id.feature_text_3, view) as TextView? ?: missingView(R.id.feature_text_3)
        ViewBinder.findChildViewById(R.id.feature_text_4, view) as TextView? ?: missingView(R.id.feature_text_4)
        ViewBinder.findChildViewById(R.id.feature_text_5, view) as TextView? ?: missingView(R.id.feature_text_5)
        ViewBinder.findChildViewById(R.id.feature_text_6, view) as TextView? ?: missingView(R.id.feature_text_6)
        ViewBinder.findChildViewById(R.id.feature_text_7, view) as TextView? ?: missingView(R.id.feature_text_7)
        ViewBinder.findChildViewById(R.id.feature_text_8, view) as TextView? ?: missingView(R.id.feature_text_8)
        ViewBinder.findChildViewById(R.id.plan_layout, view) as ConstraintLayout? ?: missingView(R.id.plan_layout)
        val purchaseLayout = ViewBinder.findChildViewById(R.id.purchase_layout, view) as ConstraintLayout?
            ?: missingView(R.id.purchase_layout)
        ViewBinder.findChildViewById(R.id.scroll_view, view) as NestedScrollView? ?: missingView(R.id.scroll_view)
        val priceText = ViewBinder.findChildViewById(R.id.tv_price, view) as TextView?
            ?: missingView(R.id.tv_price)
        val privacyText = ViewBinder.findChildViewById(R.id.tv_privacy, view) as TextView?
            ?: missingView(R.id.tv_privacy)
        ViewBinder.findChildViewById(R.id.tv_info, view) as TextView? ?: missingView(R.id.tv_info)
        val thenPriceText = ViewBinder.findChildViewById(R.id.tv_then_price, view) as TextView?
            ?: missingView(R.id.tv_then_price)
        val termsText = ViewBinder.findChildViewById(R.id.tv_terms, view) as TextView?
            ?: missingView(R.id.tv_terms)
        ViewBinder.findChildViewById(R.id.tv_title, view) as TextView? ?: missingView(R.id.tv_title)
        val viewPager = ViewBinder.findChildViewById(R.id.viewPager, view) as ViewPager2?
            ?: missingView(R.id.viewPager)

        // The root must be a ConstraintLayout or the cast throws; the binding keeps only the views
        // that onViewCreated reads or wires.
        binding = PaywallBinding(
            view as ConstraintLayout, headlineText, subheadlineText, closeLayout, dotsIndicator,
            purchaseLayout, priceText, privacyText, thenPriceText, termsText, viewPager, 2
        )
        val currentActivity = activity
        // The creation event is logged only when the host is MainActivity; any other host skips
        // it.
        if (currentActivity is MainActivity) {
            currentActivity.logEvent("trial_month_on_create_view")
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is assigned only inside onViewCreated, so this guard covers a view that is
        // destroyed before that assignment ran; disabling and removing it matters because it was
        // added without a lifecycle owner and would otherwise stay on the activity's dispatcher.
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
        }
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentActivity = activity
        if (currentActivity is MainActivity) {
            currentActivity.bannerLoaded.observe(viewLifecycleOwner) { }
        }
        // This runs in the view's scope: a cancellation during the 4000 ms delay ends it before it
        // touches viewLifecycleOwner.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                delay(4000)
            } catch (e: CancellationException) {
                return@launch
            }

            // Local flag so that this observer calls navigateToSplash at most once, even if
            // premium emits true several times.
            var isPremium = false

            try {
                // observe only registers and returns, so the observer stays attached until
                // viewLifecycleOwner is destroyed.
                withTimeout(4000) {
                    PremiumState.premiumLiveData.observe(viewLifecycleOwner) { premiumState ->
                        if (premiumState && !isPremium) {
                            isPremium = true
                            navigateToSplash()
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
            }
        }
        // Registered at once, without the delay, and it navigates on every true value; together
        // with the delayed observer above, a premium user can trigger navigateToSplash from both.
        PremiumState.premiumLiveData.observe(viewLifecycleOwner) {
            if (it) {
                navigateToSplash()
            }
        }

        // Both casts assume the binding holds exactly these view types; a different type throws
        // ClassCastException.
        val viewPager = binding!!.viewPager as ViewPager2
        val indicator = binding!!.dotsIndicator as DotsIndicator

        // Each view gets its own adapter, so neither the pager nor the dots indicator of an old view
        // stays registered on it.
        val adapter = ImageFilterAdapter()
        viewPager.adapter = adapter
        adapter.items.clear()
        // Replacing the contents and then calling notifyDataSetChanged shows exactly the four
        // images in videoList, even if the adapter started with items.
        adapter.items.addAll(videoList)
        adapter.notifyDataSetChanged()
        // The indicator is attached after the adapter is set, so it reads the four-page count from
        // the pager.
        indicator.setViewPager2(viewPager)

        // Adds the callback straight to the pager's list of page change callbacks
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)


            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

            }

        })
        // Dispatchers.Main posts this block instead of running it inline, so the rate-us check
        // runs after onViewCreated has returned.
        CoroutineScope(Dispatchers.Main).launch {
            showRatingIfNeeded()
        }

        val pref = requireContext().createDeviceProtectedStorageContext()
            .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
        val productIDTrial = AppConstants.trialPlanId
        // Example: a price of "$4.99" and a trialPeriod of "3 days" give "$4.99/Month after 3 days
        // free trial".
        val subscriptionPrice = AppHelpers.findSubscriptionPrice(productIDTrial, null)
        (binding!!.priceText as TextView).text =
            "${subscriptionPrice?.price}/Month after ${AdConfig2.trialPeriod} free trial"

        val productID = AppConstants.trialPlanId
        val selectedPlanId = AppConstants.trialOfferId
        val selectedPlan = PremiumState.billingHelper?.getProductPriceByKey(productID, selectedPlanId)

        // A missing plan, a null price or a blank price all fall back to "" and take this branch,
        // which replaces the first price line with the price followed by the trial_only string and
        // fills the then-price line.
        if ((selectedPlan?.price ?: "").isBlank()) {
            val pref = requireContext().createDeviceProtectedStorageContext()
                .getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            val productIDTrial = productID
            val subscriptionPrice = AppHelpers.findSubscriptionPrice(productIDTrial, null)
            (binding!!.priceText as TextView).text = "${subscriptionPrice?.price} ${getString(R.string.trial_only)}"
            (binding!!.thenPriceText as TextView).text = activity?.getString(R.string.then_price)
        }
        (binding!!.closeLayout as ConstraintLayout).setOnClickListener {
            navigateToSplash()
        }

        (binding!!.purchaseLayout as ConstraintLayout).setOnClickListener {
            // The action is built from this fragment and 3; when invokeSafely yields null, the tap
            // leaves through navigateToSplash instead.
            UiHelpers.invokeSafely {
                FreeTrialClickAction2(this, 3)()
            } ?: navigateToSplash()
        }

        (binding!!.privacyText as TextView).setOnClickListener {
            // If no activity can open the link, the exception is caught and the tap does nothing.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://funswap.example/privacy.html")))
            } catch (e: ActivityNotFoundException) {
            }
        }

        (binding!!.termsText as TextView).setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://funswap.example/terms.html")))
            } catch (e: ActivityNotFoundException) {
            }
        }


        // An exception while creating or adding the callback is handled by invokeSafely, leaving
        // onBackPressedCallback possibly unassigned, which is the case the isInitialized check in
        // onDestroyView covers.
        UiHelpers.invokeSafely {
            // Created enabled with an empty handler, so while this view exists the dispatcher
            // routes back presses here and they do not leave the screen.
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        }
    }


}
