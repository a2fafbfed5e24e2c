/*
 * Runs one of several video-result UI actions chosen by kind, as a no-argument callback, and
 * VideoResultCallback passes it to interstitials. Kind 4 tries to save the video behind premium,
 * ad-config and storage-permission checks. Kinds 0, 1, 2, 7, 8 and 9 return to the saved-image
 * screen with an error toast. Kind 3 and unmatched kinds show toasts, kind 6 shares or saves the
 * share target, and kind 5 triggers an ad and removes the watermarks.
 */
package app.ui.actions

import android.os.Build
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AppsFlyerLaunchListener
import app.ads.Analytics
import app.ads.InterstitialAdManager
import app.ads.LoadingDialogHelper
import app.ads.PremiumState
import app.ads.RewardedAds
import app.config.AdConfig2
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.getFragmentHostOrNull
import app.locale.hide
import app.locale.invokeSafely
import app.ui.callbacks.SwitchCallback
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * kind picks the branch in invoke; any value not matched below falls through to the "enter the
 * code" toast.
 */
class VideoResultAction(
    private val fragment: VideoResultFragment,
    private val requiredActivity: FragmentActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> {
                // Premium users save directly; everyone else goes through the ad configuration
                // checks.
                if (!PremiumState.isPremium) {
                    // secondaryMode 1 turns the vibration preference on and then follows
                    // tertiaryMode; a tertiaryMode other than 0 or 1 does nothing more.
                    if (AdConfig2.secondaryMode == 1) {
                        AppPreferences.setVibrationEnabled(requiredActivity, true)
                        when (AdConfig2.tertiaryMode) {
                            1 -> fragment.saveVideo()
                            // With tertiaryMode 0 a zero screenWidth opens the yearly offer
                            // instead of saving and clears the swapping flag.
                            0 -> if (fragment.screenWidth == 0) {
                                AppPreferences.refreshSettings(requiredActivity)
                                fragment.showYearlyOfferDialog(requiredActivity)
                                AppState.isSwapping = false
                            } else {
                                fragment.saveVideo()
                            }
                        }
                    } else {
                        // Below Android 10 (API 29, before scoped storage) saving needs the legacy
                        // write permission, so it is requested when missing; from Q on the video
                        // is saved without it.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (fragment.hasLegacyWritePermission()) {
                                fragment.saveVideo()
                            } else {
                                fragment.requestWritePermission()
                            }
                        } else {
                            fragment.saveVideo()
                        }
                    }
                } else {
                    fragment.saveVideo()
                }
            }

            // All these kinds send the user back to the saved-image screen and show the
            // ongoing-swap failure toast.
            1, 7, 9, 8, 2, 0 -> {
                fragment.navigateTo(null, R.id.savedImageFragment)
                Toast.makeText(
                    requiredActivity,
                    fragment.getString(R.string.failed_ongoing_swap),
                    Toast.LENGTH_SHORT
                ).show()
            }

            3 -> {
                // The toast waits a second on the fragment's lifecycle scope, so it is dropped if
                // the fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    delay(1000)
                    Toast.makeText(
                        requiredActivity,
                        "Failed Please Retry",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            6 -> {
                // Nothing happens when no share text is set; otherwise a processing dialog goes up
                // before either path.
                val shareText = AppState.shareText
                if (shareText != null) {
                    val message = fragment.getString(R.string.video_is_processing)
                    LoadingDialogHelper.showLoadingDialog(requiredActivity, message)
                    // Text starting with "http" is treated as a remote video and handed to
                    // VideoShareTask on the IO dispatcher; anything else is used as a local file
                    // path.
                    if (shareText.startsWith("http")) {
                        (requiredActivity as MainActivity).logSessionEvent("save_swap_video")
                        Analytics.appsFlyer?.logEvent(
                            requiredActivity,
                            "save_swap_video",
                            null,
                            AppsFlyerLaunchListener(1)
                        )
                        // If the fragment has no host, the share task is never started.
                        fragment.getFragmentHostOrNull()?.lifecycleScope?.launch(
                            Dispatchers.IO + fragment.exceptionHandler,
                        ) {
                            // VideoShareTask is driven directly with an empty continuation, so its
                            // completion result is discarded.
                            VideoShareTask(fragment, requiredActivity, null)
                                .invoke(this, Continuation<Any?>(coroutineContext) {})
                        }
                    } else {
                        (requiredActivity as MainActivity).logSessionEvent("save_aging_video")
                        Analytics.appsFlyer?.logEvent(
                            requiredActivity,
                            "save_aging_video",
                            null,
                            AppsFlyerLaunchListener(1)
                        )
                        // The local file goes to SwitchCallback only once the player is ready,
                        // together with a VideoResultCallback of kind 0.
                        if (fragment.isPlayerReady) {
                            invokeSafely(
                                SwitchCallback(
                                    File(shareText),
                                    fragment,
                                    VideoResultCallback(fragment, requiredActivity, 0),
                                    15
                                )
                            )
                        }
                    }
                }
            }

            5 -> {
                // variant 2 loads a rewarded ad with ResultCallback(5), variant 1 shows an
                // interstitial, and other variants skip the ad but still remove the watermarks
                // below.
                when (AdConfig2.variant) {
                    2 -> RewardedAds.loadRewardedAd(
                        requiredActivity,
                        ResultCallback(5)
                    )

                    1 -> InterstitialAdManager.showInterstitial(
                        requiredActivity,
                        AdConfig2.adUnitId,
                        ReflectionLookupAction(10) as () -> Unit
                    )
                }
                // Setting isPlayerReady lets a later kind 6 action pass its local-file check.
                fragment.isPlayerReady = true
                fragment.binding!!.watermark.hide()
                fragment.binding!!.crossWatermark.hide()
                fragment.binding!!.adWatermark.hide()
            }

            else -> {
                // Fallback for every unmatched kind.
                fragment.lifecycleScope.launch {
                    Toast.makeText(
                        requiredActivity,
                        "Please Enter The Code.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    constructor(activity: FragmentActivity, fragment: VideoResultFragment, kind: Int) :
            this(fragment, activity, kind)
}
