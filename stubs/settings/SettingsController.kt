// Stand-in for Firebase Crashlytics' SettingsController (not served) as the merged code names it (TaggedHolder's
// settings continuation publishes loaded settings through it).
package settings

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

/** SettingsController: its parser, cache, request, context and the published settings. */
class SettingsController(
    @JvmField val context: Context,
    @JvmField val parser: Any?,
    @JvmField val cache: Any?,
    @JvmField val request: Any?,
) {
    @JvmField val settings = AtomicReference<Any?>()
    @JvmField val settingsTask = AtomicReference(TaskCompletionSource<Any?>())

    companion object {
        @JvmStatic
        fun logSettings(message: String, json: JSONObject) {
            Log.d("FirebaseCrashlytics", message + json)
        }
    }
}
