/*
 * Handles the result of a rewarded ad load. On failure it calls rewardFailed, hides the dialog
 * after a delay and clears the active flag. On success it resets the shared reward flags and shows
 * the ad if the activity is still alive and AdTimestamps.isBlocked is false.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.dispatch3.CallbackAdapter2
import app.locale.AppConstants
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardedLoadCallback(
    private val rewardLoaded: () -> Unit,
    private val activity: Activity,
    private val rewardGiven: (Boolean) -> Unit,
    private val rewardFailed: () -> Unit,
    private val rewardImpression: () -> Unit
) :
    RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("Rewarded_ad_log", adError.toString())
        rewardFailed.invoke()

        Log.d("Rewarded_ad_log", "Ad failed")
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            hideLoadingDialog()
        }
        AppConstants.isRewardedAdActive = false
    }

    override fun onAdLoaded(ad: RewardedAd) {
        Log.d("Rewarded_ad_log", "Ad loaded.")
        rewardLoaded.invoke()
        // These are reset before showing, so a reward or dismissal from an earlier ad does not
        // carry over into this one.
        RewardedAds.rewardEarned = false
        RewardedAds.adDismissed = false
        // If the activity is destroyed or finishing, the ad is dropped: no callback runs, the
        // dialog is not hidden here, and the active flag keeps its earlier value.
        if (!activity.isDestroyed && !activity.isFinishing) {
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                hideLoadingDialog()
            }
            AppConstants.isRewardedAdActive = true
            Log.i("Rewarded_ad_log", "onAdLoaded: 111")
            if (!AdTimestamps.isBlocked)
                ad.show(activity, CallbackAdapter2(rewardGiven, 9))
            else {
                AppConstants.isRewardedAdActive = false
                rewardGiven.invoke(false)
            }

            ad.fullScreenContentCallback =
                RewardedFullScreenCallback(rewardGiven, rewardFailed, rewardImpression)
        }

    }
}
