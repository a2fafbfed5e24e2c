/*
 * Shows a paywall that pages through four feature images, fills its price labels from the billing
 * helper's offer pricing, and sends every plan and button tap to one shared click listener class.
 * onResume registers an enabled back callback that consumes each back press, and onDestroyView
 * disables and removes it again. onViewCreated marks the companion flags as shown, binds the pager
 * to its indicator, and then picks the continue-button and weekly-price texts by a check on
 * AdsDisabledFlag.
 */
package com.gardevex.funswap.ui.fragments

import adapters.VideoPagerAdapter
import ads.AdsDisabledFlag
import ads.AppFlags
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import billing.BillingHelper
import callbacks.PageChangeListener
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity
import config.AdConfig
import databinding.FragmentPremiumViewPagerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.PremiumOptionClickListener
import utils.AppConstants

class PremiumViewPagerFragment : BaseFragment() {
    val binding by lazy { FragmentPremiumViewPagerBinding.inflate(layoutInflater) }
    
    var defaultProductKey: String = AppConstants.weeklyProductKey
    var selectedPlan: String = "weekly"
    lateinit var onBackPressedCallback: OnBackPressedCallback

    val videoAdapter by lazy { VideoPagerAdapter() }
    val videoList =
        arrayListOf(R.drawable.img_swaps, R.drawable.img_ai_enhancement, R.drawable.img_hq_export, R.drawable.img_ads_removed)

    /**
     * Process-wide flags that this file only ever sets to true, in onViewCreated.
     */
    companion object {
        var premiumShown = false
        var discountShown = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root

    }


    /**
     * The callback is disabled before removal, so a back press already being dispatched cannot
     * reach it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (::onBackPressedCallback.isInitialized) {
            onBackPressedCallback.apply {
                isEnabled = false
                remove()
            }
        }
    }
    override fun onResume() {
        super.onResume()

        try {


            // Removing the previous callback first keeps a single one registered; without it, each
            // resume would stack one more on the dispatcher.
            if (::onBackPressedCallback.isInitialized) onBackPressedCallback.remove()
            // Created enabled, so the dispatcher stops at it and the empty handler swallows the
            // press.
            onBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back presses are consumed while this screen is shown
                    }
                }
            activity?.onBackPressedDispatcher?.addCallback(onBackPressedCallback)
        } catch (e: Exception) {

        }
        // Set on every resume, even when registering the callback threw and was ignored.
        AppFlags.canShowInterstialAd = true


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        AdsDisabledFlag.state.observe(viewLifecycleOwner) {

        }

        if (activity is MainActivity) {
            (activity as MainActivity).logEvent("discounted_premium_on_create_view")
            (activity as MainActivity).logScreenView("new_discount_premium_page")
        }

        MainActivity.connectionState.observe(viewLifecycleOwner) {



        }

        // lifecycleScope starts on the main thread immediately, so both flags are already true
        // when the rest of onViewCreated runs.
        lifecycleScope.launch {

            premiumShown = true
            discountShown = true

        }

        binding.viewPager.adapter = videoAdapter
        val adapter = videoAdapter
        // Clearing before adding keeps a re-created view at four pages rather than eight;
        // notifyDataSetChanged then redraws the replaced list.
        adapter.items.clear()
        adapter.items.addAll(videoList)
        adapter.notifyDataSetChanged()
        // The indicator is bound only after the pager has its adapter, so it sees all four pages.
        binding.spring.setViewPager2(binding.viewPager)

        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this, 3))

        // Steps through the video pages one after another
        CoroutineScope(Dispatchers.Main).launch {
            // With four images this sets pages 0, 1, 2 and 3 at 600 ms steps, reaching the last
            // page after about 2.4 s; the first step sets page 0, which is already showing.
            for (i in 0 until videoList.size) {
                delay(600)
                binding.viewPager.currentItem = i
            }
        }


        binding.tvDes.text = getString(R.string.premium_get_access_for_as_low_as) + " " + AdConfig.refer_price
        // When no offer pricing is found, the null result is concatenated as the text "null" in
        // front of the per-year suffix.
        binding.yearlyPriceWithStrickPrice.text =
            (BillingHelper(requireContext()).getOfferPricingFrom("yearlypro", "")?.price?.let { numberFormat(it, true) } +
                    getString(R.string.per_year)).toString()

        // Appends a string looked up by raw resource id; a null price is written as "null" here as
        // well.
        binding.yearlyPriceText.text =
            BillingHelper(requireContext()).getOfferPricingFrom("yearlypro", "")?.price + getString(2132017297)


        // The two branches differ only in the continue-button text and in the resource appended to
        // continueBtn1, and only the first also passes viewWeekly and tvTrail to b_2.F;
        // weeklyPriceText is filled the same way in both.
        if (Y8.h_2.c0(AdsDisabledFlag.isDisabled())){

            binding.continueBtn.text = getString(R.string.get_ad_free)
            b_2.F(binding.viewWeekly)
            b_2.F(binding.tvTrail)
            binding.weeklyPriceText.text =
                BillingHelper(requireContext()).getOfferPricingFrom(AppConstants.weeklyProductKey, "")?.price?.let { numberFormat(it) } +
                        getString(R.string.per_year)
            binding.continueBtn1.text =
                BillingHelper(requireContext()).getOfferPricingFrom(AppConstants.weeklyProductKey, "")?.price + getString(2132017296)

        }else{

            binding.continueBtn.text = getString(R.string.get_30_day_trial)
            binding.weeklyPriceText.text =
                BillingHelper(requireContext()).getOfferPricingFrom(AppConstants.weeklyProductKey, "")?.price?.let { numberFormat(it) } +
                        getString(R.string.per_year)
            binding.continueBtn1.text =
                BillingHelper(requireContext()).getOfferPricingFrom(AppConstants.weeklyProductKey, "")?.price + getString(2132018036)

        }


        // One listener class serves all six views, told apart only by the index 0 to 5, so that
        // index is the sole link between a view and its action.
        binding.sixMonthlyLayout.setOnClickListener(PremiumOptionClickListener(this,  0))
        binding.monthlyLayout.setOnClickListener(PremiumOptionClickListener(this, 1))
        binding.weeklyLayout.setOnClickListener(PremiumOptionClickListener(this, 2))
        binding.threeMonthlyLayout.setOnClickListener(PremiumOptionClickListener(this, 3))
        binding.backButton.setOnClickListener(PremiumOptionClickListener(this, 4))
        binding.buyButton.setOnClickListener(PremiumOptionClickListener(this, 5))






    }

}
