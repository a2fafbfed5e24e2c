/*
 * Handles the onboarding native ad's load events, and the slot it works on is savedImageNativeAd
 * in NativeAdPreloader. A failure resets onboardingLoading, clears the slot and forwards the
 * message to splashAdHolder. A success attaches a NativeHelperPaidListener and passes the stored
 * ad on. The slot is emptied once the ad records its first impression.
 */
package com.gardevex.funswap.domain.ads

import android.util.Log
import app.ads.NativeAdPreloader as NativeAdCache
import app.ads.NativeHelperPaidListener
import android.content.Context as ActivityContext
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class OnboardingAdListener(private val host: ActivityContext, private val adUnitId: String) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        NativeAdCache.onboardingLoading = false
        NativeAdCache.savedImageNativeAd = null
        NativeAdCache.splashAdHolder?.onOnboardingAdFailed(error.message)
        Log.i("admob_native_ad", "PreLoadNative onAdFailedToLoad: Onboarding Native ad failed to load with error: ${error.code} ${error.message}")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // Clearing the slot on impression means later readers of savedImageNativeAd get null
        // rather than the ad already displayed.
        NativeAdCache.savedImageNativeAd = null
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("admob_native_ad", "PreLoadNative onAdLoaded: Onboarding native ad loaded")
        NativeAdCache.savedImageNativeAd?.setOnPaidEventListener(NativeHelperPaidListener(host, adUnitId, 1))
        NativeAdCache.splashAdHolder?.onOnboardingAdLoaded(NativeAdCache.savedImageNativeAd)
    }
}
