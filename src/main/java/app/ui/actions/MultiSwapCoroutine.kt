/*
 * Records a successful multi face swap. It logs two session events, increments the stored swap
 * count, writes the used count against its limit into the counter text, and marks the fragment for
 * refresh. It then starts an ad flow chosen by AdConfig2.adFormat. Shared paths starting with http
 * are checked against maxSwapsDefault, and other paths against maxSwapsWithLink.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.ads.InterstitialAdManager
import app.ads.RewardedAds
import app.config.AdConfig2
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import app.ui2.DialogHostFragment
import app.generation.PathUtils
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment

fun MultiSwapFragment.runMultiSwap(activity: FragmentActivity) {
    // Throws ClassCastException when the activity is not a MainActivity.
    val mainActivity = activity as MainActivity
    mainActivity.logSessionEvent("multi_swap_face_successful")
    mainActivity.logSessionEvent("swap_face_successful_multi")
    val isHttpLink = AppState.sharedFilePath.startsWith("http")
    if (!isHttpLink) {
        AppPreferences.incrementFaceSwapCount(activity, true)
        // The second component of the limit check is read as the used count, which is then
        // formatted into the counter text.
        val usedCount = (AppPreferences.checkFaceSwapLimit(activity, AdConfig2.maxSwapsWithLink, true).component2() as Number).toInt()
        binding!!.counterText.setText(PathUtils.formatCounter(usedCount, "(", "/", AdConfig2.maxSwapsWithLink, ")"))
    } else {
        AppPreferences.incrementFaceSwapCount(activity, false)
        val usedCount = (AppPreferences.checkFaceSwapLimit(activity, AdConfig2.maxSwapsDefault, false).component2() as Number).toInt()
        binding!!.counterText.setText(PathUtils.formatCounter(usedCount, "(", "/", AdConfig2.maxSwapsDefault, ")"))
    }
    needsRefresh = true
    val adVariant = AdConfig2.adFormat
    // Format 0 shows an interstitial, format 1 loads a rewarded ad with two fragment callbacks,
    // and any other value navigates straight to the multi result screen. Each branch then passes a
    // different MainActivityAction variant to invokeSafely.
    if (adVariant != 0) {
        if (adVariant != 1) {
            DialogHostFragment.navigateTo(this, null, R.id.multiResultFragment, 4)
            UiHelpers.invokeSafely(MainActivityAction(activity, 9))
        } else {
            RewardedAds.loadRewardedAd(activity, MultiSwapCallback2(this, 7), MultiSwapCallback(this, 6), 26)
            UiHelpers.invokeSafely(MainActivityAction(activity, 8))
        }
    } else {
        InterstitialAdManager.showInterstitial(activity, AdConfig2.interstitialAdUnit, MultiSwapCallback(this, 6))
        UiHelpers.invokeSafely(MainActivityAction(activity, 7))
    }
}
