/*
 * Starts a rewarded ad load and reports the outcome through rewardGiven or rewardFailed.
 * loadRewardedAd shows a loading dialog and hands the callbacks to RewardedLoadCallback, which
 * shows the ad and passes its full-screen events to RewardedFullScreenCallback. The shared
 * rewardEarned and adDismissed flags are reset on each successful load, and rewardEarned is the
 * value rewardGiven receives on dismissal.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.config.AdConfig2
import app.locale.AppConstants
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.gardevex.funswap.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RewardedAds {
    /** The form with the compiler's default-argument mask that the callers use; the mask changes nothing. */
    @JvmStatic
    fun loadRewardedAd(activity: Activity, rewardGiven: (Boolean) -> Any?, rewardFailed: () -> Any?, mask: Int) =
        loadRewardedAd(activity, { rewardGiven(it) }, { rewardFailed() })

    fun loadRewardedAd(
        activity: Activity,
        rewardGiven: (Boolean) -> Unit,
        rewardFailed: () -> Unit = {}
    ) {
        // Both lambdas are empty no-ops that fill the loaded and impression slots the callbacks
        // require.
        val rewardLoaded:() -> Unit= {}
        val rewardImpression:() -> Unit= {}
        // When offline, rewardGiven(false) runs at once, with no dialog and no change to the
        // active flag.
        if (!InterstitialAdManager.isNetworkConnected(activity)) {
            rewardGiven.invoke(false)
            return
        }
        if (!isBackground) {
            AppConstants.isRewardedAdActive = true
            Log.d("Rewarded_ad_log", "rewarded called")
            showLoadingDialog(activity, activity.getString(R.string.loading_ad_please_wait))

            RewardedAd.load(
                activity,
                AdConfig2.rewardedAdUnitId,
                AdRequest.Builder().build(),
                RewardedLoadCallback(
                    rewardLoaded,
                    activity,
                    rewardGiven,
                    rewardFailed,
                    rewardImpression
                )
            )
        } else {
            // In the background no load starts: the dialog is hidden 500 ms later on the main
            // thread, while rewardGiven(false) runs immediately.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                hideLoadingDialog()
            }
            rewardGiven.invoke(false)
        }

    }

    var rewardEarned = false
    var adDismissed = false
}
