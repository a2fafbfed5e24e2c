/*
 * Gesture callbacks chosen by constructor. The editor-taking one (mode 0) makes a confirmed single
 * tap toggle the shared VideoEditor.mPlayer and consume the tap, but does not keep the editor. The
 * no-argument one (mode 1) consumes every scroll and leaves taps to the default handling.
 */
package app.trimmer.editor

import android.view.GestureDetector
import android.view.MotionEvent
import com.gardevex.funswap.domain.video_trimmer.view.VideoEditor

class GestureListener : GestureDetector.SimpleOnGestureListener {
    val mode: Int

    constructor(editor: VideoEditor) {
        mode = 0
    }

    constructor() {
        mode = 1
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                if (VideoEditor.mPlayer.isPlaying()) {
                    VideoEditor.mPlayer.pause()
                } else {
                    VideoEditor.mPlayer.start()
                }
                return true
            }
            else -> return super.onSingleTapConfirmed(e)
        }
    }

    override fun onScroll(
        e1:         MotionEvent?,
        e2:         MotionEvent,
        distanceX:  Float,
        distanceY:  Float
    ): Boolean {
        return when (mode) {
            1 -> true
            else -> super.onScroll(e1, e2, distanceX, distanceY)
        }
    }
}
