/*
 * Acts as a function that runs one free-trial screen action, picked by the index given at
 * construction: registering a back-press callback, leaving the screen after a trial starts,
 * starting a subscription purchase, opening the terms or policy page, scrolling to the end, or
 * revealing the limited-try text and close button. Case 2 can write the weekly trial id into the
 * fragment's trialText, which case 1 reads to decide whether to log an event.
 */
package app.ui.actions

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.ads.InterstitialAdManager
import app.locale.AppConstants
import app.locale.AppState
import app.locale.show
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialFragment

class FreeTrialActions(
    private val fragment: FreeTrialFragment,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        when (caseIndex) {
            0 -> {
                val callback = BackPressedCallback(true, 0)
                // The callback is stored on the fragment even when the activity is null and
                // nothing gets registered.
                fragment.trialCallbacks = callback
                fragment.activity?.onBackPressedDispatcher?.addCallback(callback)
            }
            1 -> {
                // Navigation happens only while this trial screen is the current destination.
                if (fragment.viewModel.pendingId == R.id.freeTrialFragment) {
                    fragment.viewModel.requestNavigation(R.id.mainFragment)
                }
                // Case 2 sets trialText to the weekly id only in its weekly branch; the empty-sku
                // branch leaves it unchanged.
                if (fragment.trialText == AppConstants.WEEKLY_TRIAL) {
                    (fragment.activity as? MainActivity)?.logSessionEvent(
                        "weekly_trial_activated"
                    )
                }
            }
            2 -> {
                // The button's current label picks the plan: the start-now label subscribes with
                // an empty sku, any other label with the weekly trial id.
                if (binding!!.tvButton.text == fragment.getString(R.string.start_free_trial_now)) {
                    val mainActivity = fragment.activity as? MainActivity
                    mainActivity?.let {
                        // When offline, no purchase starts and a short toast appears instead;
                        // nothing happens if the activity is not a MainActivity.
                        if (InterstitialAdManager.isNetworkConnected(it)) {
                            FunSolBillingHelper(it)
                                .subscribe(it, AppConstants.SUBSCRIPTION_ID, "")
                        } else {
                            Toast.makeText(
                                it,
                                fragment.getString(R.string.no_actiuon),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    val mainActivity = fragment.activity as? MainActivity
                    mainActivity?.let {
                        if (InterstitialAdManager.isNetworkConnected(it)) {
                            val sku = AppConstants.WEEKLY_TRIAL
                            FunSolBillingHelper(it)
                                .subscribe(it, AppConstants.SUBSCRIPTION_ID, sku)
                            // Set as soon as subscribe returns, with no check of the purchase
                            // result.
                            fragment.trialText = sku
                        } else {
                            Toast.makeText(
                                it,
                                fragment.getString(R.string.no_actiuon),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            3 -> {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://docs.example/terms")
                    )
                )
            }
            4 -> {
                // Scrolls smoothly to the bottom of the page.
                val objectAnimator = ObjectAnimator.ofInt(
                    binding!!.contentLayout,
                    "scrollY",
                    binding.contentLayout.getChildAt(0)
                        .height - binding.contentLayout.height
                )
                // The target is child height minus viewport height, the largest scrollY: a 2400 px
                // child in a 1600 px view scrolls to 800 over 1.5 seconds, then
                // AnimationEndListener(fragment, 0) is notified.
                objectAnimator.duration = 1500
                objectAnimator.addListener(
                    AnimationEndListener(fragment, 0)
                )
                objectAnimator.start()
            }
            5 -> {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://docs.example/policy")
                    )
                )
            }
            else -> {
                // The limited-try text and close button are shown for any combination of the
                // refreshing and face-detected flags.
                if (AppState.isRefreshing) {
                    if (!AppState.isFaceDetected) {
                        binding!!.tvTryLimited.show()
                        binding.crossBtnLayout.show()
                    } else {
                        binding!!.tvTryLimited.show()
                        binding.crossBtnLayout.show()
                    }
                } else {
                    binding!!.tvTryLimited.show()
                    binding.crossBtnLayout.show()
                }
            }
        }
    }
}
