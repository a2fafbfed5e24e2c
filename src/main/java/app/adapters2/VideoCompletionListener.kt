package app.adapters2

import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView
import app.databinding.OnboardingVideoBinding
import app.json.SwitchTask
import app.locale.UiHelpers

/**
 * Restarts a page video when it ends, so it loops: [mode] 0 the VideoAdapter page of [target] (a VideoViewHolder),
 * 1 the onboarding video page ([target] its OnboardingVideoBinding; SwitchTask 24 replays it).
 */
class VideoCompletionListener(private val target: Any, private val uri: Uri, private val mode: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        when (mode) {
            0 -> (target as VideoViewHolder).binding.media.run { setVideoURI(uri); seekTo(0); start() }
            else -> UiHelpers.invokeSafely(SwitchTask(24, target as OnboardingVideoBinding, uri))
        }
    }
}
