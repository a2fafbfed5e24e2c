/*
 * Handles the splash native ad's load events, and the slot it works on is onboardingNativeAd in
 * NativeAdPreloader. A failure resets splashLoading, clears the slot and sends the error message
 * to splashAdHolder. A success tags the stored ad with a paid-event listener and hands it to that
 * holder. The slot is emptied again on the first impression.
 */
package com.gardevex.funswap.domain.ads

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.ads.NativeAdPreloader as NativeAdCache
import app.ads.NativePaidListener as SplashPaidEventForwarder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class SplashAdListener(private val activity: FragmentActivity, private val adUnitId: String) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        NativeAdCache.splashLoading = false
        NativeAdCache.onboardingNativeAd = null
        NativeAdCache.splashAdHolder?.onSplashAdFailed(error.message)
        Log.i("admob_native_ad", "PreLoadNative onAdFailedToLoad: Splash Native ad failed to load with error:${error.code} ${error.message}")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("admob_native_ad", "PreLoadNative onAdLoaded: Splash native ad loaded")
        NativeAdCache.onboardingNativeAd?.setOnPaidEventListener(SplashPaidEventForwarder(1, activity, adUnitId))
        NativeAdCache.splashAdHolder?.onSplashAdLoaded(NativeAdCache.onboardingNativeAd)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // After the first impression onboardingNativeAd holds null, so the ad already shown is not
        // handed out again from the cache.
        NativeAdCache.onboardingNativeAd = null
    }
}
