/*
 * Reacts to the outcome of the discard-dialog native ad load by updating the shared
 * NativeAdPreloader state and notifying splashAdHolder. On failure it clears discardLoading and
 * languageNativeAd and forwards the error message. On success it reads the ad already stored in
 * languageNativeAd, since this listener never stores it, attaches a paid-event listener and passes
 * the ad on.
 */
package com.gardevex.funswap.domain.ads

import android.util.Log
import app.ads.NativeAdPreloader as NativeAdCache
import app.ads.NativeHelperPaidListener
import android.content.Context as ActivityContext
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class DiscardDialogAdListener(private val host: ActivityContext, private val adUnitId: String) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        NativeAdCache.discardLoading = false
        NativeAdCache.languageNativeAd = null
        NativeAdCache.splashAdHolder?.onDiscardAdFailed(error.message)
        Log.i("admob_native_ad", "PreLoadNative onAdFailedToLoad: Discard dialog Native ad failed to load with error:${error.code} ${error.message}")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("admob_native_ad", "PreLoadNative onAdLoaded: Discard dialog native ad loaded")
        // If languageNativeAd is still null here, the ?. skips the paid listener and the holder
        // receives null.
        NativeAdCache.languageNativeAd?.setOnPaidEventListener(NativeHelperPaidListener(host, adUnitId, 0))
        NativeAdCache.splashAdHolder?.onDiscardAdLoaded(NativeAdCache.languageNativeAd)
    }
}
