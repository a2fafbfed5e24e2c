/*
 * Runs posted callbacks on the looper's thread and counts them down per token. A token leaves the
 * shared table once its last callback has run.
 */
package app.task

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class TokenHandler( looper: Looper) :Handler(looper) {
    override fun handleMessage(message: Message) {
        val sessionInfo: UiThreadExecutor.Token?
        val runnable = message.callback
        if (runnable != null) {
            runnable.run()
            // A callback message must carry a token in obj, and any other type throws
            // ClassCastException.
            sessionInfo = message.obj as UiThreadExecutor.Token
            val mHandler = UiThreadExecutor.tokens
            synchronized(mHandler) {
                if (--sessionInfo.count == 0) {
                    // The entry under the fixed key is removed, and it is put back only when it is
                    // a different token.
                    val it = mHandler.remove("") as UiThreadExecutor.Token?
                    if (it != sessionInfo && it != null) {
                        mHandler.put("", it)
                    }
                }
            }
        }
        else {
            super.handleMessage(message)
        }
    }
}
