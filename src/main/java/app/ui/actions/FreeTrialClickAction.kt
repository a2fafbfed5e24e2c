/*
 * Click handler for the free-trial fragment, with kind choosing the behaviour. Kind 0 navigates to
 * the premium pager, kind 1 launches freeTrialToastCoroutine, kind 2 starts a billing subscribe
 * flow, and any other kind reveals the close-button layout. The subscribe path first checks
 * network connectivity and shows a no-internet toast when offline, both only when the activity is
 * a MainActivity.
 */
package app.ui.actions

import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.ads.InterstitialAdManager
import app.locale.AppConstants
import app.locale.UiHelpers
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthHalloweenFragment
import kotlinx.coroutines.launch

@Suppress("MagicNumber")
class FreeTrialClickAction(
    val fragment: FreeTrialMonthHalloweenFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        val f = fragment
        when (kind) {
            0 -> DialogHostFragment.navigateTo(f, null, R.id.premiumViewPagerFragment, 4)
            // Launched in lifecycleScope, so the coroutine is cancelled once the fragment's
            // lifecycle is destroyed.
            1 -> f.lifecycleScope.launch {
                freeTrialToastCoroutine(f)
            }
            2 -> {
                // The label's current text picks the branch. If it equals the download string,
                // subscribe passes downloadVideo and an empty string. Otherwise it also passes
                // useVideo.
                if ((f.binding!!.actionTextView as TextView).text == f.getString(R.string.text_download)) {
                    // Without a context nothing happens at all, not even the offline toast.
                    f.context?.let { context ->
                        if (InterstitialAdManager.isNetworkConnected(context)) {
                            val downloadVideo = AppConstants.downloadVideo
                            (f.activity as? MainActivity)?.let { activity ->
                                com.funsol.iap.billing.FunSolBillingHelper(activity).subscribe(activity, downloadVideo, "")
                            }
                        } else {
                            (f.activity as? MainActivity)?.let { activity ->
                                Toast.makeText(
                                    activity,
                                    f.getString(R.string.no_internet),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                } else {
                    f.context?.let { context ->
                        if (InterstitialAdManager.isNetworkConnected(context)) {
                            val useVideo = AppConstants.useVideo
                            (f.activity as? MainActivity)?.let { activity ->
                                com.funsol.iap.billing.FunSolBillingHelper(activity)
                                    .subscribe(activity, AppConstants.downloadVideo, useVideo)
                                // selectedVideo is set only on this path and only when hosted by
                                // MainActivity, after subscribe has been called.
                                f.selectedVideo = useVideo
                            }
                        } else {
                            (f.activity as? MainActivity)?.let { activity ->
                                Toast.makeText(
                                    activity,
                                    f.getString(R.string.no_internet),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
            else -> UiHelpers.show(f.binding!!.crossBtnLayout as ConstraintLayout)
        }
    }
}
