/*
 * Handler whose behaviour is fixed by the constructor used. Mode 0 runs on the main looper, holds
 * the VideoEditor only weakly, and keeps re-posting message 0 while the editor's player view has a
 * playing player. Mode 1 passes dialog button messages to the OnClickListener in msg.obj, or
 * dismisses the dialog in msg.obj for what 1.
 */
package app.trimmer.editor

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.gardevex.funswap.domain.video_trimmer.view.VideoEditor
import java.lang.ref.WeakReference

class EditorHandler : Handler {

    val mode: Int
    var editorRef: WeakReference<Any>? = null

    constructor(editor: VideoEditor) : super(Looper.getMainLooper()) {
        mode = 0; editorRef = WeakReference(editor)
    }

    constructor() {
        mode = 1
    }

    override fun handleMessage(msg: Message) {
        when (mode) {
            0 -> {
                // Returns once the editor has been collected, which also ends the re-post loop.
                val editor = editorRef!!.get() as VideoEditor? ?: return

                if (editor.binding.playerView != null) {
                    val player = editor.binding.playerView.player
                    if (player != null && player.isPlaying) {
                        // Re-posts every 10 ms while it plays and stops as soon as it does not.
                        sendEmptyMessageDelayed(0, 10L)
                    }
                }
            }
            else -> when (msg.what) {
                // The Android button constants are -1, -2 and -3, so they never clash with the
                // dismiss code 1; any other what value is ignored.
                DialogInterface.BUTTON_POSITIVE,
                DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL -> {
                    val listener = msg.obj as DialogInterface.OnClickListener
                    listener.onClick(
                        editorRef!!.get() as DialogInterface?,
                        msg.what
                    )
                }
                1 -> {
                    val dialog = msg.obj as DialogInterface
                    dialog.dismiss()
                }
            }
        }
    }

}
