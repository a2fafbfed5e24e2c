package com.gardevex.funswap.domain.video_trimmer.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import app.trimmer.editor.EditorHandler

/** The video trimmer's editor view: its player view, the shared player and the seek step its listeners call. */
class VideoEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The editor's views (the trimmer's view binding). */
    class Binding(val playerView: PlayerView)

    val binding = Binding(PlayerView(context).also { addView(it) })
    val messageHandler = EditorHandler(this)

    companion object {
        @JvmStatic
        val mPlayer = MediaPlayer()

        /** A drag of the seek bar stops the pending position updates (the bar follows the finger). */
        @JvmStatic
        fun onSeekChanged(editor: VideoEditor, fromUser: Boolean) {
            if (fromUser) editor.messageHandler.removeMessages(2)
        }
    }
}
