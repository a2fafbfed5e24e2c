/*
 * Tracks the generic native ad through the shared NativeAdPreloader state. A failure resets
 * genericLoading, clears genericNativeAd and reports the message to splashAdHolder. A success
 * attaches a paid listener and hands genericNativeAd to the holder. The cache slot is emptied
 * again at the ad's first impression.
 */
package com.gardevex.funswap.domain.ads

import android.content.Context
import android.util.Log
import app.ads.NativeAdPreloader as NativeAdCache
import app.ads.NativePaidListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class GenericAdListener(private val context: Context, private val adUnitId: String) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        NativeAdCache.genericLoading = false
        NativeAdCache.genericNativeAd = null
        NativeAdCache.splashAdHolder?.onGenericAdFailed(error.message)
        Log.i("admob_native_ad", "PreLoadNative onAdFailedToLoad: Generic Native ad failed to load with error: ${error.code} ${error.message}")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("admob_native_ad", "PreLoadNative onAdLoaded: Generic native ad loaded")
        NativeAdCache.genericNativeAd?.setOnPaidEventListener(NativePaidListener(context, adUnitId, 1))
        NativeAdCache.splashAdHolder?.onGenericAdLoaded(NativeAdCache.genericNativeAd)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        // After the first impression the cache holds null, so later readers of genericNativeAd get
        // null rather than the ad already shown.
        NativeAdCache.genericNativeAd = null
    }
}
