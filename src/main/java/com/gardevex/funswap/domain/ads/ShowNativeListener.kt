/*
 * Puts a loaded native ad on screen in the given frame and container and reports the outcome
 * through onResult. On success it logs a splash_native_loaded event and makes both views visible.
 * It then fills them from the ad held in NativeHelper's shared nativeAd field, passes that ad to
 * onResult and clears the field. On failure it hides the container and calls onResult with null.
 */
package com.gardevex.funswap.domain.ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads.NativeHelper as NativeAdLoader
import app.analytics.EventTracker
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

class ShowNativeListener(

    private val layoutStyle: Int,
    private val helper: NativeAdLoader,
    private val frame: FrameLayout,
    private val container: ConstraintLayout,
    private val tag: String,
    private val onResult: (NativeAd?) -> Unit
) : AdListener() {

    override fun onAdLoaded() {
        Log.d("native_ad_log", "onAdLoaded with: $tag")
        super.onAdLoaded()
        EventTracker.logEvent(helper.context, "splash_native_loaded")
        Log.i("NativeTAG", "Loaded")
        Log.i("SingleAdsStatus", "Screen Visible")
        val nativeAds = NativeAdLoader.nativeAd
        container.visibility = View.VISIBLE
        frame.visibility = View.VISIBLE
        helper.populateNativeAdView(nativeAds, container, frame, layoutStyle)
        onResult(nativeAds)
        // The field is cleared only after onResult, so the callback still receives the ad while
        // later reads of the shared field get null.
        NativeAdLoader.nativeAd = null
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.d("native_ad_log", "onAdFailedToLoad with: $tag")
        super.onAdFailedToLoad(loadAdError)
        Log.i("native_ad_log", "Failed; code: ${loadAdError.code}, message: ${loadAdError.message}")
        // Only the container is hidden; frame keeps whatever visibility it already had.
        container.visibility = View.GONE
        onResult(null)
    }
}
