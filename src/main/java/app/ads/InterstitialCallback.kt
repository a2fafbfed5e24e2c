/*
 * Handles the full-screen events of one shown interstitial, updating InterstitialAdManager's
 * shared state and running the caller's continuations. An impression clears the cached ad and runs
 * onAdShow. A dismissal runs onAdComplete, clears isAdShowing, stamps lastShownTime and requests
 * the next ad. A failed show sets load state 1, clears the ad and runs both continuations.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.locale.AppConstants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.Calendar

class InterstitialCallback(
    private val activity: Activity,
    private val interstitialAdId: String,
    private val onAdShow: () -> Unit,
    private val onAdComplete: () -> Unit
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        Log.d("interstitial_ad_log", "onAdDismissedFullScreenContent called ")
        super.onAdDismissedFullScreenContent()
        onAdComplete.invoke()
        AppConstants.isAdShowing = false
        // Stamping at dismissal starts the spacing gap from when the user leaves the ad.
        InterstitialAdManager.lastShownTime = Calendar.getInstance().timeInMillis
        // This reload passes loadInterstitialAd's null check because onAdImpression has already
        // cleared the cached ad.
        InterstitialAdManager.loadInterstitialAd(
            activity,
            interstitialAdId
        ) { }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("interstitial_ad_log", "onAdFailedToShowFullScreenContent called ")
        super.onAdFailedToShowFullScreenContent(adError)
        InterstitialAdManager.adLoadState.postValue(1)
        InterstitialAdManager.interstitialAd = null
        onAdShow.invoke()
        onAdComplete.invoke()
    }

    override fun onAdImpression() {
        Log.d("interstitial_ad_log", "onAdImpression called ")
        super.onAdImpression()
        AppConstants.isAdShowing = true
        // Clearing at impression keeps the same ad from being shown twice.
        InterstitialAdManager.interstitialAd = null
        onAdShow.invoke()
    }
}
