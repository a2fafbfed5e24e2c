// Stand-in for OkHttp's internal Platform (okhttp3.internal.platform) under the name the merged code gives it
// (SwitchTask kind 7 logs a listener failure).
package app.platform

import android.util.Log

/** Platform: the current platform's logger. */
class Platform {
    fun log(level: Int, message: String, t: Throwable?) {
        Log.println(if (level == 5) Log.WARN else Log.INFO, "OkHttp", message + (t?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    companion object {
        @JvmField val current = Platform()
    }
}
