/*
 * Each click toggles the shared VideoEditor.mPlayer, pausing it when playing and starting it
 * otherwise.
 */
package app.trimmer.editor

import android.view.View
import com.gardevex.funswap.domain.video_trimmer.view.VideoEditor

class PlayToggleListener : View.OnClickListener {
    override fun onClick(view: View?) {
        if (VideoEditor.mPlayer.isPlaying()) {
            VideoEditor.mPlayer.pause()
        } else {
            VideoEditor.mPlayer.start()
        }
    }
}
