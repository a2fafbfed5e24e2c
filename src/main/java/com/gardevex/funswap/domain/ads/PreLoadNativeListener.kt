/*
 * Logs a native ad load as Loaded or Failed, with the code and message, under the SingleAdsStatus
 * tag; it touches no shared state.
 */
package com.gardevex.funswap.domain.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class PreLoadNativeListener : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log.i("SingleAdsStatus", "Failed; code: ${error.code}, message: ${error.message}")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("SingleAdsStatus", "Loaded")
    }
}
