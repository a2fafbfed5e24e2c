/*
 * Logs a native ads load result under the admob_native_ad tag, including the error code and
 * message on failure; it changes no shared state.
 */
package com.gardevex.funswap.domain.ads

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdsListListener : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log.i("admob_native_ad", "PreLoadNative onAdFailedToLoad: Native ads failed to load with error: ${error.code} ${error.message}")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("admob_native_ad", "PreLoadNative onAdLoaded: native ads loaded")
    }
}
