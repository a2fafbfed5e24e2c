/*
 * Shows a discounted subscription offer. It loads a background image, fills in the regular price
 * (struck through) and the offer price from BillingHelper, and writes a terms line running from
 * today to one week later. LiveData observers on the ads-disabled flag and the connection state,
 * plus two click handlers, are wired up with PriceObserver30 and ClickHandler30 variants chosen by
 * their number argument. Back handling is tied to resume: each onResume swaps in a new
 * BackPressedCallback, and onDestroyView switches off the last one.
 */
package com.gardevex.funswap.ui.fragments

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity

import flags.AdsDisabledFlag
import flags.AppFlags

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import base.BaseFragment

import callbacks.BackPressedCallback
import callbacks.BindingLazy30
import callbacks.ClickHandler30
import callbacks.PriceObserver30

import constants.AppConstants

import billing.BillingHelper
import observers.LiveDataObserver
import databinding.Premium30Binding

class Premium30Fragment : BaseFragment() {
    var backPressedCallback: BackPressedCallback? = null
    /**
     * Created on first access, so the view returned from onCreateView and the one filled in
     * onViewCreated are the same instance.
     */
    val binding: Premium30Binding by lazy(BindingLazy30(this, 0))
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        try {
            // If decoding the background runs out of memory, the error is swallowed and the screen
            // is shown without it.
            Glide.with(requireContext()).load(R.drawable.bg_premium30)
                .k(R.drawable.bg_premium30)
                .f(R.drawable.bg_premium30)
                .into(binding.backgroundImage)
        }catch (e:OutOfMemoryError){}

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AdsDisabledFlag.adsDisabled.observe(viewLifecycleOwner, LiveDataObserver(7, PriceObserver30(this, 1)))
        // An empty offer ID asks for the base subscription price; if no price info exists the text
        // is set to null and the view shows nothing.
        binding.originalPriceText.text =
            BillingHelper(requireContext()).getProductPriceInfo(AppConstants.SUBSCRIPTION_ID, "")?.price
        binding!!.originalPriceText.paintFlags =
            binding!!.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.discountedPriceText.text =
            BillingHelper(requireContext()).getProductPriceInfo(AppConstants.SUBSCRIPTION_ID, AppConstants.OFFER_30_ID)?.price
        MainActivity.connectionState.observe(
            viewLifecycleOwner,
            LiveDataObserver(7, PriceObserver30(this, 0))
        )

        val calendar = Calendar.getInstance()
        // Two-digit day, abbreviated month name in the device locale, and four-digit year, joined
        // by slashes.
        val dateFormat = SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault())
        val startDate = dateFormat.format(calendar.time)
        // Unlike the views above, a missing price here becomes the literal text "null" because
        // toString is called on the nullable result.
        val startingPrice =
            BillingHelper(requireContext()).getProductPriceInfo(AppConstants.SUBSCRIPTION_ID, "")?.price.toString()
        val discountPrice =
            BillingHelper(requireContext()).getProductPriceInfo(AppConstants.SUBSCRIPTION_ID, AppConstants.OFFER_30_ID)?.price.toString()

        // One week from today
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        val endDate = dateFormat.format(calendar.time)
        // Order of pieces: resources start and from_one, offer price, to, today's date, and,
        // regular price, from_two, next week's date, last; spaces are added only around the prices
        // and dates.
        binding.termsText.text = (
                getString(R.string.start) + getString(R.string.from_one) +
                        " " + discountPrice + " " +
                        getString(R.string.to) +
                        " " + startDate + " " +
                        getString(R.string.and) +
                        " " + startingPrice + " " +
                        getString(R.string.from_two) +
                        " " + endDate + " " +
                        getString(R.string.last)
                )


        binding.continueButton.setOnClickListener(ClickHandler30(this, 0))
        binding.closeButton.setOnClickListener(
            ClickHandler30(
                this, 1
            )
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback?.run {
            isEnabled = false // Disable the callback
            b()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // addCallback without a lifecycle owner is not removed automatically; it stays active
            // until the next onResume or onDestroyView disables it.
            backPressedCallback?.run {
                isEnabled = false
                b()
            }
            backPressedCallback = BackPressedCallback(true, 3)
            activity?.onBackPressedDispatcher?.addCallback(
                backPressedCallback!!,
            )
        } catch (e: IllegalStateException) {
            Log.i("splashTAG", "catch: $e")
        }
        // Set on every resume, outside the try, so it is recorded even when registering the
        // callback threw.
        AppFlags.premiumScreenShown = true
    }
}
