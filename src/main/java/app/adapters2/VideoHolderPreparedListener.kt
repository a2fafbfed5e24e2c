package app.adapters2

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** A VideoAdapter page's video is ready: its still is hidden a second later (DelayedImageHider). */
class VideoHolderPreparedListener(private val holder: VideoViewHolder) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        CoroutineScope(Dispatchers.Main).launch { DelayedImageHider(holder).hideAfterDelay() }
    }
}
