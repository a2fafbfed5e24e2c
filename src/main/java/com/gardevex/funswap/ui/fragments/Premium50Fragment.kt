/*
 * Shows a half-price subscription offer with a countdown clock. onViewCreated may store a start
 * time in the "MyPrefs" preferences, reads an elapsed time back through c_2.w, and starts a
 * ClockCountDownTimer on the clock for what is left of a 30-minute window, with a
 * CountdownListener50 attached. Prices and a one-week terms line come from BillingHelper. Back
 * handling follows a resume/destroy pattern: a new BackPressedCallback each onResume, disabled in
 * onDestroyView. showRatingIfNeeded opens the rating dialog only while no rating has been stored.
 */
package com.gardevex.funswap.ui.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import billing.BillingHelper
import observers.LiveDataObserver
import fonts.FontLoader
import timers.ClockCountDownTimer

import com.bumptech.glide.c_2
import com.gardevex.funswap.R
import com.gardevex.funswap.ui.activities.MainActivity

import flags.AdsDisabledFlag
import flags.AppFlags

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import base.BaseFragment

import kotlin.jvm.internal.t_2

import callbacks.BackPressedCallback
import callbacks.BindingLazy50
import callbacks.ClickHandler50
import callbacks.CountdownListener50
import callbacks.PriceObserver50

import constants.AppConstants

import databinding.Premium50Binding

class Premium50Fragment : BaseFragment() {
    companion object{
        var hasResumedOnce = false
    }

    /**
     * 30 minutes × 60 s × 1000 ms = 1,800,000 ms, the full length of the countdown.
     */
    val timerDurationMs: Long = 30 * 60 * 1000L
    var backPressedCallback: BackPressedCallback? = null
    val binding: Premium50Binding by lazy(BindingLazy50(this, 0))
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AdsDisabledFlag.adsDisabled.observe(viewLifecycleOwner, LiveDataObserver(8, PriceObserver50(this, 1)))
        // Only when c_2.E is false for this context is "startTime" written, overwriting any
        // earlier value with the current time.
        if (!c_2.E(requireContext())) {
            val context = requireContext()
            if (!c_2.E(context)) {
                // Record when the countdown started
                val currentTimeMillis = System.currentTimeMillis()
                context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                    .putLong("startTime", currentTimeMillis).apply()
            }
        }


        // Offer price followed directly by the fifty_percent_off string with no separator; a
        // missing price appears as the text "null".
        binding.priceText.text =
            "${BillingHelper(requireContext()).getProductPriceInfo(AppConstants.SUBSCRIPTION_ID, AppConstants.OFFER_50_ID)?.price}${getString(R.string.fifty_percent_off)}"
        MainActivity.connectionState.observe(
            viewLifecycleOwner,
            LiveDataObserver(8, PriceObserver50(this, 0))
        )

        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault())
        val startDate = dateFormat.format(calendar.time)
        val startingPrice =
            BillingHelper(requireContext()).getProductPriceInfo(AppConstants.SUBSCRIPTION_ID, "")?.price.toString()
        val discountPrice =
            BillingHelper(requireContext()).getProductPriceInfo(AppConstants.SUBSCRIPTION_ID, AppConstants.OFFER_50_ID)?.price.toString()

        // One week from today
        calendar.add(Calendar.WEEK_OF_YEAR, 1)
        val endDate = dateFormat.format(calendar.time)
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


        val elapsedTime = c_2.w(requireContext())
        Log.i("checkTAG", "onViewCreated: elapsedTime=$elapsedTime")
        // Example: elapsedTime 125,000 ms gives 125 s, logged as 02:05; minutes are not capped, so
        // 3,725,000 ms logs 62:05.
        Log.i(
            "checkTAG",
            "Elapsed time: %02d:%02d".format(
                (elapsedTime / 1000) / 60,
                (elapsedTime / 1000) % 60
            )
        )

        // Example: with 600,000 ms elapsed, 1,200,000 ms remain and the clock starts from ten
        // minutes.
        val remainingTimeMs = timerDurationMs - elapsedTime

        binding.closeButton.setOnClickListener(ClickHandler50(this, 0))

        val sawFont: Typeface? = FontLoader.getFont(R.font.saw_line_ver, requireContext())
        // A font that fails to load throws NullPointerException here, before the timer starts.
        binding.countdownClock.setCustomTypeface(sawFont!!)

        // Restart the clock's timer with the remaining time
        val countDownClock = binding.countdownClock
        // The clock's previous timer is cancelled first and the new one is stored back in c, so a
        // later pass cancels this one and this code never leaves an older timer running alongside
        // it.
        countDownClock.c?.cancel()
        val valueRef = t_2()
        val interval = countDownClock.f
        val timer = ClockCountDownTimer(remainingTimeMs, countDownClock, valueRef, interval)
        countDownClock.c = timer
        timer.start()

        binding.countdownClock.setCountdownListener(CountdownListener50(this))

        binding.continueButton.setOnClickListener(
            ClickHandler50(
                this, 1
            )
        )
    }

    fun showRatingIfNeeded() {
        // A missing key reads back as "Null" too, so never having rated and a stored "Null" look
        // the same.
        val rating = context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)?.getString("rating", "Null")
        // Case-sensitive match; when the fragment has no context, rating is null and the
        // comparison is false, so no dialog appears.
        if (rating.equals("Null", false)){
            context?.let { showRatingDialog(it) }
        }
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
            backPressedCallback?.run {
                isEnabled = false
                b()
            }
            backPressedCallback = BackPressedCallback(true, 4)
            activity?.onBackPressedDispatcher?.addCallback(
                backPressedCallback!!,
            )
        } catch (e: IllegalStateException) {
            Log.i("splashTAG", "catch: $e")
        }
        // Set on every resume, even if registering the callback threw.
        AppFlags.premiumScreenShown = true

    }

}
