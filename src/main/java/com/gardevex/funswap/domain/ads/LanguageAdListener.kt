/*
 * Handles the language native ad's load result, though the ad slot it works on is discardNativeAd
 * in NativeAdPreloader. A failure resets languageLoading, clears that slot and forwards the error
 * message to splashAdHolder. A success attaches a paid listener to the stored ad and passes it to
 * the holder.
 */
package com.gardevex.funswap.domain.ads

import android.content.Context
import android.util.Log
import app.ads.NativeAdPreloader as NativeAdCache
import app.ads.NativePaidListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class LanguageAdListener(private val context: Context, private val adUnitId: String) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        NativeAdCache.languageLoading = false
        NativeAdCache.discardNativeAd = null
        NativeAdCache.splashAdHolder?.onLanguageAdFailed(error.message)
        Log.i("admob_native_ad", "PreLoadNative onAdFailedToLoad: Language Native ad failed to load with error: ${error.code} ${error.message}")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("admob_native_ad", "PreLoadNative onAdLoaded: Language native ad loaded")
        // If discardNativeAd is null at this point, no paid listener is set and the holder is
        // given null.
        NativeAdCache.discardNativeAd?.setOnPaidEventListener(NativePaidListener(context, adUnitId, 3))
        NativeAdCache.splashAdHolder?.onLanguageAdLoaded(NativeAdCache.discardNativeAd)
    }
}
