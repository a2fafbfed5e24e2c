/*
 * A zero-argument function object that runs one of several actions on the video result screen,
 * selected by the index given at construction. It works on the fragment's player, its binding, its
 * isPlayerReady flag and its progressDialog field. Indices 0 and any unmatched value dismiss a
 * dialog. Index 1 blocks back presses, and index 2 replays the video. Indices 3 to 6 all reveal
 * the controls once loading ends.
 */
package app.ui.actions

import androidx.activity.OnBackPressedCallback
import app.ads.PremiumState
import app.locale.hide
import app.locale.show
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment

class VideoResultLambda(
    val fragment: VideoResultFragment,
    val index: Int
) : Function0<Unit> {

    override fun invoke(): Unit {
        when (index) {
            0 -> {
                // No navigation action id is passed, unlike the swap result screen's dialog
                // handling.
                DialogHostFragment.hideDialog(fragment, null, R.id.container_1, 4)
            }

            1 -> {
                // Define the OnBackPressedCallback
                val callback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                    }
                }

                // Save the callback for later
                fragment.progressDialog = callback

                // The callback is registered without a lifecycle owner, so it stays active until
                // it is removed or disabled through progressDialog. If the fragment has no
                // activity, nothing is registered.
                fragment.activity?.onBackPressedDispatcher?.addCallback(callback)


            }

            2 -> {
                val player = fragment.player
                // Replay happens only when a player exists and is not already playing. Seeking to
                // 0 before setting playWhenReady restarts the video from the beginning.
                if (player != null && !player.isPlaying) {
                    fragment.binding!!.topPager.show()
                    fragment.binding!!.play.hide()
                    player.seekTo(0)
                    player.playWhenReady = true
                }
            }

            3 -> {
                // binding!! throws if the view binding is null. This block assumes the view exists
                // when it is called.
                fragment.binding!!.progressBar.hide()
                // For a non-premium user, isPlayerReady stays false, so the watermarks are shown
                // again on every call. For a premium user the flag is set to true, so later calls
                // skip this block entirely.
                if (!fragment.isPlayerReady) {
                    if (!PremiumState.isPremium) {
                        fragment.binding!!.watermark.show()
                        fragment.binding!!.crossWatermark.show()
                        fragment.binding!!.adWatermark.show()
                    } else {
                        fragment.isPlayerReady = true
                    }
                }
                fragment.binding!!.play.show()

                fragment.binding!!.buttonBar.btnSave.show()
                fragment.binding!!.buttonBar.btnSave.isEnabled = true
            }

            4 -> {
                // Same as case 3: hide the progress bar, apply the watermark rule, then show play
                // and enable save.
                fragment.binding!!.progressBar.hide()
                if (!fragment.isPlayerReady) {
                    if (!PremiumState.isPremium) {
                        fragment.binding!!.watermark.show()
                        fragment.binding!!.crossWatermark.show()
                        fragment.binding!!.adWatermark.show()
                    } else {
                        fragment.isPlayerReady = true
                    }
                }
                fragment.binding!!.play.show()
                fragment.binding!!.buttonBar.btnSave.show()
                fragment.binding!!.buttonBar.btnSave.isEnabled = true
            }
            5 -> {
                fragment.binding!!.progressBar.hide()
                if (!fragment.isPlayerReady) {
                    if (!PremiumState.isPremium) {
                        fragment.binding!!.watermark.show()
                        fragment.binding!!.crossWatermark.show()
                        fragment.binding!!.adWatermark.show()
                    } else {
                        fragment.isPlayerReady = true
                    }
                }
                fragment.binding!!.play.show()
                fragment.binding!!.buttonBar.btnSave.show()
                fragment.binding!!.buttonBar.btnSave.isEnabled = true
            }
            6 -> {
                fragment.binding!!.progressBar.hide()
                if (!fragment.isPlayerReady) {
                    if (!PremiumState.isPremium) {
                        fragment.binding!!.watermark.show()
                        fragment.binding!!.crossWatermark.show()
                        fragment.binding!!.adWatermark.show()
                    } else {
                        fragment.isPlayerReady = true
                    }
                }
                fragment.binding!!.play.show()
                fragment.binding!!.buttonBar.btnSave.show()
                fragment.binding!!.buttonBar.btnSave.isEnabled = true
            }

            else -> {
                // Unmatched indices dismiss the dialog in the same way as case 0.
                DialogHostFragment.hideDialog(fragment, null, R.id.container_1, 4)
                return
            }
        }

    }

}
