package app.net.tls

import android.content.Context
import android.util.Log

/**
 * Billing log lines, and the Hilt fragment bases' "get-context fix disabled" flag (off: a detached
 * fragment's context reads as null).
 */
object AppLogger {
    @JvmStatic fun log(message: String) {
        Log.d("AppLogger", message)
    }

    @JvmStatic fun isEnabled(context: Context?) = false
    @JvmStatic fun isConnected(context: Context?) = isEnabled(context)
}
