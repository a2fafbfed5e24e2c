package app.adapters2

import android.media.MediaPlayer

/** Info events of the looping page videos (VideoAdapter, the onboarding video page): left to the player (not handled). */
class VideoInfoListener : MediaPlayer.OnInfoListener {
    override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean = false
}
