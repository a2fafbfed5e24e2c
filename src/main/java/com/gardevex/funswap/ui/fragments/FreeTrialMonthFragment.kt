/*
 * Shows the monthly subscription trial screen, with a swipeable pager of drawable pages above the
 * price text and buttons. onCreateView inflates the layout, checks that every expected child
 * exists, and assembles the binding by hand from the looked-up views. onViewCreated ties button
 * visibility to connectivity, pops the fragment on purchase, fills the pager, and picks price
 * wording depending on whether a free-trial offer price exists. It ends by launching a rating
 * prompt that reads a shared-preferences flag. The back-press callback follows the same pattern as
 * the weekly screen: it is replaced on each resume and released in onDestroyView.
 */
package com.gardevex.funswap.ui.fragments

import adapters.VideoPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import billing.BillingHelper
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import config.AdConfig
import constants.AppConstants
import databinding.TrialMonthBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.billingHelper
import state.isPremiumPurchased

class FreeTrialMonthFragment : BaseFragment() {

    /**
     * Outlives view recreation, so its item list is refilled each time the view is created.
     */
    private val adapter by lazy { VideoPagerAdapter() }
    /**
     * Four drawable IDs, each shown as one pager page.
     */
    private val videoList = arrayListOf(R.drawable.beauty_make_up, R.drawable.hairstyles, R.drawable.haircutstyles, R.drawable.adv_swap)
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: TrialMonthBinding
    lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container.
        val view = layoutInflater.inflate(R.layout.fragment_trial_month, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val txtPrivacy: TextView = requireChild(2131362068)
        val txtTermsConditions: TextView = requireChild(2131362069)
        // Views that are only checked and not kept must still exist, or creation fails with a
        // NullPointerException naming the missing resource.
        requireChild<ImageFilterView>(2131362210)
        requireChild<ImageView>(2131362211)
        val layoutHeader: ConstraintLayout = requireChild(2131362212)
        val dotsIndicator: DotsIndicator = requireChild(2131362254)
        requireChild<TextView>(2131362353)
        requireChild<TextView>(2131362354)
        requireChild<TextView>(2131362355)
        requireChild<TextView>(2131362356)
        requireChild<TextView>(2131362357)
        requireChild<TextView>(2131362358)
        requireChild<TextView>(2131362359)
        requireChild<TextView>(2131362360)
        requireChild<ConstraintLayout>(2131362956)
        val layoutContent: ConstraintLayout = requireChild(2131362976)
        requireChild<NestedScrollView>(2131363024)
        val txtSkip: TextView = requireChild(2131363277)
        val btnClose: TextView = requireChild(2131363278)
        requireChild<TextView>(2131363283)
        val txtCaps: TextView = requireChild(2131363288)
        val btnContinue: TextView = requireChild(2131363292)
        requireChild<TextView>(2131363301)
        val viewPager: ViewPager2 = requireChild(2131363364)
        // The root must be a ConstraintLayout or the cast throws. Arguments must follow the
        // binding constructor's parameter order.
        binding = TrialMonthBinding(view as ConstraintLayout, txtPrivacy, txtTermsConditions, layoutHeader,
            dotsIndicator, layoutContent, txtSkip, btnClose, txtCaps, btnContinue, viewPager)
        val mainActivity = activity
        if (mainActivity != null && mainActivity is MainActivity) {
            mainActivity.logScreenView("trial_month_on_create_view")
        }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.apply {
                isEnabled = false; remove()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Drop the callback registered by an earlier resume so only one stays active
            if (::onBackPressedCallback.isInitialized) onBackPressedCallback.remove()
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are consumed while this screen is shown
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (e: Exception) { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the weekly screen, both buttons are removed from the layout again whenever the
        // connection is reported lost.
        MainActivity.connectionState.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == true) {
                binding.btnContinue.visibility = View.VISIBLE
                binding.btnClose.visibility = View.VISIBLE
            } else {
                binding.btnClose.visibility = View.GONE
                binding.btnContinue.visibility = View.GONE
            }
        }
        isPremiumPurchased.observe(viewLifecycleOwner) { isPurchased ->
            if (isPurchased == true) parentFragmentManager.popBackStack()
        }
        /**  Viewpager **/
        binding.viewPager.adapter = adapter
        // Clearing first keeps a recreated view from ending up with eight pages, because the
        // adapter instance survives.
        adapter.items.clear()
        adapter.items.addAll(videoList)
        adapter.notifyDataSetChanged()
        // Attached after the items are filled so the dot count matches the four pages.
        binding.dotsIndicator.setViewPager2(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        // Dispatched to the main thread, so the reset to the first page runs after the current
        // setup finishes.
        CoroutineScope(Dispatchers.Main).launch { binding.viewPager.currentItem = 0 }
        // With price P and trial period T this reads "P/Month after T free trial"; a null price
        // gives "null" in place of P.
        binding.txtSkip.text = BillingHelper(requireContext()).getSubscriptionDetails(AppConstants.MONTHLY_SUBSCRIPTION_ID, "")?.price.plus("/Month after ".plus(AdConfig.freeTrialPeriod).plus(" free trial"))
        // Uses the shared helper and the free-trial offer ID; a missing helper, missing details or
        // missing price all give an empty string.
        val price = billingHelper?.getSubscriptionDetails(AppConstants.MONTHLY_SUBSCRIPTION_ID, AppConstants.FREE_TRIAL_OFFER_ID)?.price ?: ""
        // A blank offer price is taken to mean no trial is available, so the trial wording is
        // replaced by the plain price and the caption changes to the skip text.
        if (price.isBlank()) {
            binding.txtSkip.text = BillingHelper(requireContext()).getSubscriptionDetails(AppConstants.MONTHLY_SUBSCRIPTION_ID, "")?.price.plus(" ").plus(getString(R.string.free_all_included))
            binding.txtCaps.text = activity?.getString(R.string.skip)
        }

        /** Actions **/
        binding.txtPrivacy.setOnClickListener { (activity as? MainActivity)?.openPrivacyPolicy() }
        binding.txtTermsConditions.setOnClickListener { (activity as? MainActivity)?.openTermsOfUse() }
        binding.btnClose.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnContinue.setOnClickListener {
            BillingHelper(requireContext()).subscribe(requireActivity(), AppConstants.MONTHLY_SUBSCRIPTION_ID)
        }
        // Runs the rating check on lifecycleScope after the view setup above.
        lifecycleScope.launch { promptRatingIfNeeded() }
    }

    /**
     * Shows the dialog only when the "rating" key in "MyPrefs" is absent (default "Null") or holds
     * exactly "Null". With no context the chain yields null, which does not equal "Null", so
     * nothing is shown.
     */
    fun promptRatingIfNeeded() {
        if (context?.getSharedPreferences("MyPrefs", 0)?.getString("rating", "Null").equals("Null", ignoreCase = false)) {
            context?.let { showRatingDialog(it) }
        }
    }
}
