/*
 * Prepares the swap result screen for a new image: it may show an ad chosen by AdConfig2.adType,
 * disables and hides the controls, loads imageUrl with Glide, then marks a result shown and
 * processing finished.
 */
package app.ui.actions

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.InterstitialAdManager
import app.ads.RewardedAds
import app.config.AdConfig2
import app.locale.hide
import app.locale.show
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment

class SwapResultSetup(
    private val activity: FragmentActivity,
    private val fragment: SwapResultFragment,
    private val imageUrl: String
) {
    fun run() {
        // Type 1 shows an interstitial and type 2 loads a rewarded ad; any other value shows no
        // ad, and setup never waits for either.
        when (AdConfig2.adType) {
            1 -> InterstitialAdManager.showInterstitial(activity, AdConfig2.adUnitId) { MappingFunction(3)(true) }
            2 -> RewardedAds.loadRewardedAd(
                activity,
                { MappingFunction(4)(it) }
            )
        }
        fragment.resetResultState()
        fragment.binding!!.flipImage.hide()
        fragment.binding!!.buttonBar.primaryButton.isEnabled = false
        fragment.binding!!.retryButton.isEnabled = false
        fragment.binding!!.progressBar.show()
        fragment.binding!!.retryButton.visibility = View.GONE
        fragment.binding!!.saveButton.visibility = View.GONE
        fragment.binding!!.loadingContainer.visibility = View.GONE
        com.bumptech.glide.Glide.with(activity)
            .load(imageUrl)
            .placeholder(R.drawable.ic_image_placeholder)
            .error(R.drawable.ic_image_placeholder)
            .addListener(
                SwapResultImageListener(fragment, 3)
            )
            .into(fragment.binding!!.resultImage)
        // Glide's into() returns before the image arrives, so the spinner and both flags change at
        // once, while SwapResultImageListener gets the load outcome.
        fragment.binding!!.progressBar.hide()
        fragment.resultShown = true
        fragment.isProcessing = false
    }
}
