// Stand-in for Firebase Crashlytics' CommonUtils.closeOrLog as the merged code names it (io.Closer.closeQuietly).
package io

import android.util.Log
import java.io.Closeable
import java.io.IOException

object Closer {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
