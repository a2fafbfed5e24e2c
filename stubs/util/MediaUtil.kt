// Stand-ins for media3's Util/Assertions/Log helpers as the merged code names them (util.MediaUtil, util.Platform,
// TaggedHolder kinds 6 and the chunk output).
package util

import android.os.Build
import android.util.Log

object MediaUtil {
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}

/** Util.SDK_INT. */
object Platform {
    @JvmField val sdkInt: Int = Build.VERSION.SDK_INT
}
