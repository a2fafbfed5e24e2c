/*
 * Seek bar listener whose role is set by mode. In mode 0 the target is a VideoEditor: every
 * progress change goes to VideoEditor.onSeekChanged, a drag start drops pending what-2 messages
 * and pauses the player, and a drag end drops them again and snaps the bar to the player position.
 * Other modes copy progress into a ClipDrawable's level.
 */
package app.trimmer.editor

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.widget.SeekBar
import com.gardevex.funswap.domain.video_trimmer.view.VideoEditor

class SeekListener(val target: Drawable.Callback, val mode: Int) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(sb: SeekBar, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> VideoEditor.onSeekChanged(target as VideoEditor, fromUser)
            else -> (target as ClipDrawable).setLevel(sb.progress)
        }
    }

    override fun onStartTrackingTouch(sb: SeekBar) {
        when (mode) {
            0 -> {
                val editor = target as VideoEditor
                editor.messageHandler.removeMessages(2)
                VideoEditor.mPlayer.pause()
            }
        }
    }

    override fun onStopTrackingTouch(sb: SeekBar) {
        when (mode) {
            0 -> {
                val editor = target as VideoEditor
                editor.messageHandler.removeMessages(2)
                // Setting progress from code fires onProgressChanged again with fromUser false.
                sb.progress = VideoEditor.mPlayer.currentPosition
            }
        }
    }
}
