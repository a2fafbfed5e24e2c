package app.listeners

import android.util.Log
import com.google.android.ump.FormError

/** Hears the end of the consent gathering (kind 16: the splash); a failure is only logged, ads go on. */
class ConsentGatheringListener(private val kind: Int) {
    fun consentGatheringComplete(error: FormError?) {
        if (error != null) {
            Log.w("ConsentManager", "${error.errorCode}: ${error.message}")
        }
    }
}
