/*
 * Reacts to the full-screen lifecycle of a shown rewarded ad, keeping
 * AppConstants.isRewardedAdActive in step. The flow ends through rewardGiven on dismissal or
 * through rewardFailed when showing fails.
 */
package app.ads

import android.util.Log
import app.locale.AppConstants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardedFullScreenCallback(
    private val rewardGiven: (Boolean) -> Unit,
    private val rewardFailed: () -> Unit,
    private val rewardImpression: () -> Unit
) :
    FullScreenContentCallback() {

    override fun onAdClicked() {
        Log.d("Rewarded_ad_log", "Ad was clicked.")
    }

    override fun onAdDismissedFullScreenContent() {
        Log.d("Rewarded_ad_log", "Ad dismissed fullscreen content.")
        // The dialog hide is queued for 500 ms later, so rewardGiven below runs first. It receives
        // rewardEarned as it stands at dismissal, which is false unless something set it after
        // onAdLoaded reset it.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            hideLoadingDialog()
        }
        RewardedAds.adDismissed = true
        rewardGiven.invoke(RewardedAds.rewardEarned)
        AppConstants.isRewardedAdActive = false

    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            hideLoadingDialog()
        }
        AppConstants.isRewardedAdActive = false
        rewardFailed.invoke()
        Log.d("Rewarded_ad_log", "ad failed. ${adError}")
    }

    /**
     * An impression, like the ad being shown, marks the rewarded ad active again.
     */
    override fun onAdImpression() {
        Log.d("Rewarded_ad_log", "Ad recorded an impression.")
        rewardImpression.invoke()
        AppConstants.isRewardedAdActive = true

    }

    override fun onAdShowedFullScreenContent() {
        AppConstants.isRewardedAdActive = true
        Log.d("Rewarded_ad_log", "Ad showed fullscreen content.")
    }
}
