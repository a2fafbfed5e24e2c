/*
 * Shows the weekly subscription trial screen and builds its billing text from the weekly
 * subscription's price and from dates counted forward from today. Creating the view logs screen
 * views through MainActivity. Each resume swaps in a fresh back-press callback, and onDestroyView
 * disables and removes it. Two LiveData sources drive the UI: a premium purchase pops the
 * fragment, and a connected state reveals the two buttons.
 */
package com.gardevex.funswap.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import billing.BillingHelper
import com.gardevex.funswap.ui.activities.MainActivity
import config.AdConfig
import constants.AppConstants
import databinding.FreeTrialBinding
import kotlinx.coroutines.launch
import state.isActiveFreeTrailScreen
import state.isPremiumPurchased
import state.trialOfferPrice
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FreeTrialFragment : BaseFragment() {

    /**
     * Inflated on first access and then kept for the life of this fragment instance.
     */
    val binding by lazy { FreeTrialBinding.inflate(layoutInflater) }
    /**
     * Assigned in onResume and released in onDestroyView, so both places check isInitialized
     * before touching it.
     */
    lateinit var onBackPressedCallback: OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val mainActivity = activity
        // The is-check already rules out null, so events are logged only when the host is
        // MainActivity.
        if (mainActivity != null && mainActivity is MainActivity) {
            mainActivity.logScreenView("trial_screen_on_create_view")
            mainActivity.logScreenView("trial_page")
        }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed before any resume assigned the callback, and reading it
        // unassigned would throw UninitializedPropertyAccessException.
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
            // With no activity, nothing is registered but the field still holds the new callback.
            // Any exception is swallowed, so the flag below is set either way.
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (e: Exception) {
        }
        isActiveFreeTrailScreen = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LiveData hands a newly added observer its current value, so a purchase already recorded
        // pops this screen as soon as the view is created.
        isPremiumPurchased.observe(viewLifecycleOwner) { isPurchased ->
            if (isPurchased == true) parentFragmentManager.popBackStack()
        }

        // INVISIBLE keeps the buttons' layout space; this screen only ever shows them again and
        // never re-hides them if the connection drops.
        binding.btnSubscribe.visibility = View.INVISIBLE
        binding.btnDone.visibility = View.INVISIBLE
        MainActivity.connectionState.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == true) {
                binding.btnSubscribe.visibility = View.VISIBLE
                binding.btnDone.visibility = View.VISIBLE
            }
        }

        binding.txtPrivacy.post { binding.txtPrivacy.isSelected = true }
        lifecycleScope.launch { binding.txtTermsConditions.isSelected = true }

        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault())
        val todayDate = format.format(calendar.time)
        // If the subscription details are null, toString() turns the price into the text "null".
        val price = BillingHelper(requireContext()).getSubscriptionDetails(AppConstants.WEEKLY_SUBSCRIPTION_ID, "")?.price.toString()
        // Adding two days rolls over month and year boundaries, so the 30th of a 31-day month
        // gives the 1st of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, 2)
        val nextDate = format.format(calendar.time)

        binding.payDateTime.text = getString(2132017303) + (todayDate + getString(2132017269) + nextDate + getString(2132017204) + price + getString(2132017741))

        // String?.plus still concatenates when the price is null, so the text then starts with
        // "null".
        binding.monthlyTxt.text = BillingHelper(requireContext()).getSubscriptionDetails(AppConstants.WEEKLY_SUBSCRIPTION_ID, "")?.price.plus(getString(2132018036))

        // Status 1 shows the weekly trial wording only when no trial offer price is available; status 2 always shows it
        val showWeeklyTrial = if (AdConfig.isWeeklyTrialStatus1 == 1 || AdConfig.isSemiWeeklyTrialStatus1 == 1) {
            trialOfferPrice().isBlank()
        } else {
            // Reached only when neither flag is 1, so a weekly flag of 2 and a semi-weekly flag of
            // 0 still shows the trial wording.
            AdConfig.isWeeklyTrialStatus1 == 2 || AdConfig.isSemiWeeklyTrialStatus1 == 2
        }
        if (showWeeklyTrial) {
            // Shadows the outer calendar and counts seven days instead of two. This formatter
            // takes the default locale implicitly.
            val calendar = Calendar.getInstance()
            val dateFormat = SimpleDateFormat("dd/MMM/yyyy")
            val todayDateT = dateFormat.format(calendar.time)
            calendar.add(Calendar.DAY_OF_YEAR, 7)
            val nextDateT = dateFormat.format(calendar.time)
            val priceW = BillingHelper(requireContext()).getSubscriptionDetails(AppConstants.WEEKLY_SUBSCRIPTION_ID, "")?.price.toString()

            // Overwrites the texts set above, so in this branch the two-day wording never stays on
            // screen.
            binding.monthlyTxt.text = BillingHelper(requireContext()).getSubscriptionDetails(AppConstants.WEEKLY_SUBSCRIPTION_ID, "")?.price.plus(getString(2132018035))
            binding.weeklyTxt.text = activity?.getString(2132017361)
            binding.payDateTime.text = getString(2132017874) + (getString(2132018049) + " $priceW " + getString(2132017726) + " $todayDateT " + getString(2132017270) + " $priceW " + getString(2132017205) + " $nextDateT " + getString(2132018002))
        }

        // Logged on every view creation, not on a click.
        Log.d("billingTAG", "Clicked free trial")
        binding.txtTermsConditions.setOnClickListener { (activity as? MainActivity)?.openTermsOfUse() }
        binding.btnDone.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnSubscribe.setOnClickListener {
            // Builds a new BillingHelper for each tap and subscribes to the weekly ID.
            BillingHelper(requireContext()).subscribe(requireActivity(), AppConstants.WEEKLY_SUBSCRIPTION_ID)
        }
    }
}
