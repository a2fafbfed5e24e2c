/*
 * Handles the outcome of the exit native ad load through the shared NativeAdPreloader state. A
 * failure resets exitLoading, drops exitNativeAd and passes the error message to splashAdHolder. A
 * success tags exitNativeAd with a NativePaidListener and hands it to the same holder.
 */
package com.gardevex.funswap.domain.ads

import android.content.Context
import android.util.Log
import app.ads.NativeAdPreloader as NativeAdCache
import app.ads.NativePaidListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class ExitAdListener(private val context: Context, private val adUnitId: String) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        NativeAdCache.exitLoading = false
        NativeAdCache.exitNativeAd = null
        NativeAdCache.splashAdHolder?.onExitAdFailed(error.message)
        Log.i("admob_native_ad", "PreLoadNative onAdFailedToLoad: Exit Native ad failed to load with error:${error.code} ${error.message}")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("admob_native_ad", "PreLoadNative onAdLoaded: Exit native ad loaded")
        NativeAdCache.exitNativeAd?.setOnPaidEventListener(NativePaidListener(context, adUnitId, 0))
        // exitNativeAd stays cached after this call, because this listener does not override
        // onAdImpression.
        NativeAdCache.splashAdHolder?.onExitAdLoaded(NativeAdCache.exitNativeAd)
    }
}
