/*
 * Reports the home native ad's load result to up to four optional holders kept in
 * NativeAdPreloader: onboarding, saved image, exit and home. A failure resets homeLoading, clears
 * homeNativeAd and sends the error message to each holder. A success tags homeNativeAd with a paid
 * listener and then gives that same ad to all four.
 */
package com.gardevex.funswap.domain.ads

import android.content.Context
import android.util.Log
import app.ads.NativeAdPreloader as NativeAdCache
import app.ads.NativePaidListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class HomeAdListener(private val context: Context, private val adUnitId: String) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        NativeAdCache.homeLoading = false
        NativeAdCache.homeNativeAd = null
        // Each holder is notified on its own; a null holder is skipped without stopping the calls
        // after it.
        NativeAdCache.onboardingAdHolder?.onHomeAdFailed(error.message)
        NativeAdCache.savedImageAdHolder?.onSavedImageAdFailed(error.message)
        NativeAdCache.exitAdHolder?.onExitHolderAdFailed(error.message)
        NativeAdCache.homeAdHolder?.onHomeHolderAdFailed(error.message)
        Log.i("admob_native_ad", "PreLoadNative onAdFailedToLoad: Home Native ad failed to load with error:${error.code} ${error.message}")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("admob_native_ad", "PreLoadNative onAdLoaded: Home native ad loaded")
        // The holders below all receive the same homeNativeAd instance, which may be null if the
        // cache was never filled.
        NativeAdCache.homeNativeAd?.setOnPaidEventListener(NativePaidListener(context, adUnitId, 2))
        NativeAdCache.onboardingAdHolder?.onHomeAdLoaded(NativeAdCache.homeNativeAd)
        NativeAdCache.savedImageAdHolder?.onSavedImageAdLoaded(NativeAdCache.homeNativeAd)
        NativeAdCache.exitAdHolder?.onExitHolderAdLoaded(NativeAdCache.homeNativeAd)
        NativeAdCache.homeAdHolder?.onHomeHolderAdLoaded(NativeAdCache.homeNativeAd)
    }
}
