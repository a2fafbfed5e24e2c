// Stand-in for Lottie's Logger (com.airbnb.lottie.utils.Logger) as the merged code calls it (MultiTypeHandler).
package app.anim.log

import android.util.Log

/** Lottie's logger. */
object CacheLogger {
    @JvmStatic
    fun debug() {}

    @JvmStatic
    fun warning(message: String) {
        Log.w("LOTTIE", message)
    }
}
