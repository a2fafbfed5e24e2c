/*
 * Shows the image or video at AppState.cameraFilePath in the fragment's two image views, or a
 * toast when no path is set. For a path ending in .mp4 it first shows the main image and hides the
 * secondary one. It then writes the clip length into both duration labels and attaches a player
 * that is built once per fragment. Other paths only get the two Glide loads. Nothing happens
 * unless the fragment is attached to a MainActivity.
 */
package app.ui.actions

import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.Toast
import app.checks.Preconditions
import app.image.RequestOptionsHelper
import app.locale.AppState
import app.locale.UiHelpers
import app.playback.ErrorHandler
import app.player.PlayerBuilder
import app.player.PlayerConfig
import app.player.ValueSupplier
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.ShowSavedImageFragment

suspend fun loadSavedImage(fragment: ShowSavedImageFragment) {
    val act = fragment.activity
    // Both checks return quietly, with no toast, when the fragment is detached or hosted by
    // another activity.
    if (act == null) return
    if (act !is MainActivity) return
    if (AppState.cameraFilePath != null) {
        if (AppState.cameraFilePath!!.endsWith(".mp4")) {
            UiHelpers.safely {
                fragment.binding!!.mainImage.visibility = View.VISIBLE
                fragment.binding!!.secondaryImage.visibility = View.GONE
            }
            // The retriever is released in finally, so it is freed even for an unreadable file or
            // a missing duration. Errors only print a stack trace, and loading carries on.
            val mmr = MediaMetadataRetriever()
            try {
                mmr.setDataSource(AppState.cameraFilePath)
                val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                durationStr?.let { ds ->
                    val durationMs = ds.toLong()
                    // Example: 3,725,000 ms gives 5 s, 2 min and 1 h, shown as 01:02:05. 75,000 ms
                    // has zero hours and shows as 01:15.
                    val secs = (durationMs / 1000) % 60
                    val mins = (durationMs / (1000 * 60)) % 60
                    val hrs = (durationMs / (1000 * 60 * 60)) % 24
                    val label = if (hrs > 0) String.format(
                        "%02d:%02d:%02d", hrs, mins, secs
                    ) else String.format("%02d:%02d", mins, secs)
                    UiHelpers.safely {
                        fragment.binding!!.txDuration.text = label
                        fragment.binding!!.txDurationIcon.text = label
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mmr.release()
            }

            // The player is stored on the fragment, so later calls skip this block instead of
            // building a second one. The builder gets its config and error handler before build is
            // called.
            if (fragment.player == null) {
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    val errorHandler = ErrorHandler(activity)
                    val builder = PlayerBuilder(activity)
                    val config = PlayerConfig(activity)
                    config.isPlayWhenReady = true
                    // the builder may only be changed before it has been built
                    Preconditions.checkState(!builder.built)
                    builder.config = ValueSupplier(config, 1)
                    Preconditions.checkState(!builder.built)
                    builder.errorHandler = ValueSupplier(errorHandler, 0)
                    val pp = builder.build()
                    UiHelpers.safely {
                        fragment.binding!!.playerView.player = pp
                    }
                    fragment.player = pp
                }
            }

            // binding must be non-null here, because these loads run outside UiHelpers.safely and
            // binding!! throws otherwise.
            Glide.b(act).get(act)
                .load(AppState.cameraFilePath)
                .o(2131231818)
                .h(2131231818)
                .into(fragment.binding!!.mainImage)

            // The secondary view gets the same request after it passes through
            // RequestOptionsHelper.applyOption with true.
            RequestOptionsHelper.applyOption(
                Glide.b(act).get(act)
                    .load(AppState.cameraFilePath)
                    .o(2131231818)
                    .h(2131231818),
                true
            ).into(fragment.binding!!.secondaryImage)
        } else {
            // Paths that are not videos skip the visibility changes, the duration labels and the
            // player, and load the same two requests.
            Glide.b(act).get(act)
                .load(AppState.cameraFilePath)
                .o(2131231818)
                .h(2131231818)
                .into(fragment.binding!!.mainImage)

            RequestOptionsHelper.applyOption(
                Glide.b(act).get(act)
                    .load(AppState.cameraFilePath)
                    .o(2131231818)
                    .h(2131231818),
                true
            ).into(fragment.binding!!.secondaryImage)
        }


    } else {
        // Reached only when cameraFilePath is null.
        Toast.makeText(act, fragment.getString(R.string.something_went_wrong_please_try_again_later), Toast.LENGTH_SHORT)
            .show()
    }
}
