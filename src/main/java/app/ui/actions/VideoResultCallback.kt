/*
 * Handles one-argument results for the video result screen, with kind picking the behaviour. Kinds
 * 0 and 2 receive a result code string: they hide the loading dialog, save the result on the IO
 * dispatcher in the host fragment's scope, and then either route the user (kind 0) or run
 * VideoResultTask (kind 2). Kind 0's routing depends on screenWidth, the AdConfig2 modes and
 * premium state, choosing among paywall screens, interstitials carrying a VideoResultAction, a
 * rewarded ad, or the saved-image screen with the ongoing-swap error. Kind 1 and other kinds only
 * show toasts.
 */
package app.ui.actions

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.PremiumState
import app.ads.InterstitialAdManager
import app.ads.RewardedAds
import app.ads.hideLoadingDialog
import app.config.AdConfig2
import app.context.ContextProvider
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.getFragmentHostOrNull
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The argument's type depends on kind: a String for kinds 0 and 2, ignored for all others.
 */
class VideoResultCallback(
    private val fragment: VideoResultFragment,
    private val requiredActivity: FragmentActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A non-String argument throws ClassCastException here, and an empty string skips
                // everything except hiding the dialog.
                val code = p1 as String
                // Hides the dialog on the main dispatcher, whichever thread delivers the callback.
                CoroutineScope(Dispatchers.Main).launch {
                    hideLoadingDialog()
                }
                if (code.isNotEmpty()) {
                    // Saving runs in the host fragment's lifecycle scope on IO; with no host the
                    // save is skipped but the routing below still runs.
                    fragment.getFragmentHostOrNull()?.lifecycleScope?.launch(
                        Dispatchers.IO + fragment.exceptionHandler,
                    ) {
                        saveVideoResult(fragment, code)
                    }
                    // The code is stored as both promo code and result image path;
                    // SavedImageLoader later finds the image by AppState.promoCode.
                    AppState.promoCode = code
                    AppState.isNetworkAvailable = true
                    AppState.resultImagePath = code
                    // Elapsed session time in milliseconds; only the screenWidth 1, secondaryMode
                    // 0 branch reads it, against a 30-minute limit.
                    val templateId = AppPreferences.getSessionElapsedMillis(requiredActivity)
                    // screenWidth works as a mode switch here: 0, 1 and any other value select
                    // three separate routing tables.
                    when (fragment.screenWidth) {
                        0 -> {
                            when (AdConfig2.secondaryMode) {
                                // With secondaryMode 1 only tertiaryMode 1 routes anywhere; other
                                // values leave the user on this screen.
                                1 -> if (AdConfig2.tertiaryMode == 1) {
                                    if (!PremiumState.isPremium) {
                                        // A non-blank plan name sends non-premium users to the 30
                                        // paywall with isFirstLaunch set; otherwise an
                                        // interstitial is shown with VideoResultAction kind 0 as
                                        // its callback.
                                        if (PremiumState.getPlanName()
                                                .isNotBlank()
                                        ) {
                                            AppState.isFirstLaunch = true
                                            fragment.navigateTo(null, R.id.premium30Fragment)
                                        } else {
                                            InterstitialAdManager.showInterstitial(
                                                requiredActivity,
                                                AdConfig2.adUnitId,
                                                VideoResultAction(fragment, requiredActivity, 0)
                                            )
                                        }
                                    } else {
                                        fragment.navigateTo(null, R.id.savedImageFragment)
                                        ContextProvider.showError(
                                            fragment,
                                            R.string.failed_ongoing_swap,
                                            requiredActivity,
                                            Toast.LENGTH_SHORT
                                        )
                                    }
                                }

                                // secondaryMode 0 opens the 30 paywall only for non-premium users
                                // with a plan name; everyone else goes to the saved-image screen
                                // with the error.
                                0 -> if (!PremiumState.isPremium && PremiumState.getPlanName()
                                        .isNotBlank()
                                ) {
                                    AppState.isFirstLaunch = true
                                    fragment.navigateTo(null, R.id.premium30Fragment)
                                } else {
                                    fragment.navigateTo(null, R.id.savedImageFragment)
                                    ContextProvider.showError(
                                        fragment,
                                        R.string.failed_ongoing_swap,
                                        requiredActivity,
                                        Toast.LENGTH_SHORT
                                    )
                                }

                                else -> {
                                    // Other secondaryMode values send non-premium users to a
                                    // free-trial screen, the Halloween variant when
                                    // AdConfig2.isEnabled, and premium users to the saved-image
                                    // screen; the error is shown in both cases.
                                    if (!PremiumState.isPremium) {
                                        AppState.isFirstLaunch = true
                                        if (AdConfig2.isEnabled) {
                                            fragment.navigateTo(null, R.id.freeTrialMonthHalloweenFragment)
                                        } else {
                                            fragment.navigateTo(null, R.id.freeTrialMonthFragment)
                                        }
                                    } else {
                                        fragment.navigateTo(null, R.id.savedImageFragment)
                                    }
                                    ContextProvider.showError(
                                        fragment,
                                        R.string.failed_ongoing_swap,
                                        requiredActivity,
                                        Toast.LENGTH_SHORT
                                    )
                                }
                            }
                        }

                        // screenWidth 1 mostly gives non-premium users an interstitial carrying
                        // VideoResultAction kind 1 or 2, each of which returns to the saved-image
                        // screen with the error toast.
                        1 -> {
                            when (AdConfig2.secondaryMode) {
                                1 -> if (!PremiumState.isPremium) {
                                    InterstitialAdManager.showInterstitial(
                                        requiredActivity,
                                        AdConfig2.adUnitId,
                                        VideoResultAction(fragment, requiredActivity, 1)
                                    )
                                } else {
                                    fragment.navigateTo(null, R.id.savedImageFragment)
                                    ContextProvider.showError(
                                        fragment,
                                        R.string.failed_ongoing_swap,
                                        requiredActivity,
                                        Toast.LENGTH_SHORT
                                    )
                                }

                                // Example: non-premium, plan id not blank, 20 minutes into the
                                // session (1,200,000 ms < 1,800,000) and not fullscreen opens the
                                // 50 paywall; at 31 minutes, or in fullscreen, the user goes to
                                // the saved-image screen instead.
                                0 -> if (!PremiumState.isPremium && !PremiumState.getPlanId()
                                        .isBlank() && templateId < 1800_000L && !AppState.isFullscreen
                                ) {
                                    AppState.isFirstLaunch = true
                                    fragment.navigateTo(null, R.id.premium50Fragment)
                                } else {
                                    fragment.navigateTo(null, R.id.savedImageFragment)
                                    ContextProvider.showError(
                                        fragment,
                                        R.string.failed_ongoing_swap,
                                        requiredActivity,
                                        Toast.LENGTH_SHORT
                                    )
                                }

                                else -> if (!PremiumState.isPremium) {
                                    InterstitialAdManager.showInterstitial(
                                        requiredActivity,
                                        AdConfig2.adUnitId,
                                        VideoResultAction(fragment, requiredActivity, 2)
                                    )
                                } else {
                                    fragment.navigateTo(null, R.id.savedImageFragment)
                                    ContextProvider.showError(
                                        fragment,
                                        R.string.failed_ongoing_swap,
                                        requiredActivity,
                                        Toast.LENGTH_SHORT
                                    )
                                }
                            }
                        }

                        else -> {
                            // Any other screenWidth is routed by primaryMode instead of
                            // secondaryMode.
                            Log.i("saveBtnTAG", "initClicks: 1")
                            when (AdConfig2.primaryMode) {
                                // primaryMode 1 gives non-premium users an interstitial carrying
                                // VideoResultLambda kind 0 and does not navigate from here.
                                1 -> if (!PremiumState.isPremium) {
                                    InterstitialAdManager.showInterstitial(
                                        requiredActivity,
                                        AdConfig2.adUnitId,
                                        VideoResultLambda(
                                            fragment,
                                            0,
                                        )
                                    )
                                    // This toast appears right after the interstitial request, not
                                    // from its callback.
                                    Toast.makeText(
                                        requiredActivity,
                                        fragment.getString(R.string.failed_ongoing_swap),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    fragment.navigateTo(null, R.id.savedImageFragment)
                                    ContextProvider.showError(
                                        fragment,
                                        R.string.failed_ongoing_swap,
                                        requiredActivity,
                                        Toast.LENGTH_SHORT
                                    )
                                }

                                // primaryMode 2 loads a rewarded ad with two callbacks:
                                // VideoResultCallback kind 1, whose toast reports the video saved
                                // in Downloads, and VideoResultAction kind 3, whose toast asks to
                                // retry.
                                2 -> if (!PremiumState.isPremium) {
                                    RewardedAds.loadRewardedAd(
                                        requiredActivity, VideoResultCallback(
                                            fragment,
                                            requiredActivity,
                                            1,
                                        ), VideoResultAction(
                                            fragment,
                                            requiredActivity,
                                            3,
                                        )
                                    )
                                } else {
                                    fragment.navigateTo(null, R.id.savedImageFragment)
                                    ContextProvider.showError(
                                        fragment,
                                        R.string.failed_ongoing_swap,
                                        requiredActivity,
                                        Toast.LENGTH_SHORT
                                    )
                                }

                                else -> {
                                    // Any other primaryMode goes straight to the saved-image
                                    // screen with the error.
                                    fragment.navigateTo(null, R.id.savedImageFragment)
                                    ContextProvider.showError(
                                        fragment,
                                        R.string.failed_ongoing_swap,
                                        requiredActivity,
                                        Toast.LENGTH_SHORT
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Kind 1 waits a second before confirming the save, on the fragment's lifecycle scope,
            // so a destroyed fragment drops the toast.
            1 -> {
                fragment.lifecycleScope.launch {
                    delay(1000)
                    Toast.makeText(
                        requiredActivity,
                        "Video saved in Downloads folder",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Kind 2 hides the dialog and saves exactly like kind 0 but skips the routing and
            // promo-code state, running VideoResultTask with the code instead.
            2 -> {
                val code = p1 as String
                CoroutineScope(Dispatchers.Main).launch {
                    hideLoadingDialog()
                }
                if (code.isNotEmpty()) {
                    fragment.getFragmentHostOrNull()?.lifecycleScope?.launch(
                        Dispatchers.IO + fragment.exceptionHandler,
                    ) {
                        saveVideoResult(fragment, code)
                    }
                    CoroutineScope(Dispatchers.Main + fragment.exceptionHandler).launch {
                        // VideoResultTask is driven directly with an empty continuation, so its
                        // completion result is discarded.
                        VideoResultTask(code, requiredActivity, fragment, null).invoke(this, Continuation<Any?>(coroutineContext) {})
                    }
                }
            }

            else -> {
                // Any other kind shows the VideoResultToast message from the fragment's lifecycle
                // scope.
                fragment.lifecycleScope.launch {
                    VideoResultToast(fragment, requiredActivity).run()
                }
            }
        }
    }
}
