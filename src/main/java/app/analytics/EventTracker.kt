package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs one named Firebase Analytics event for the ad code. */
object EventTracker {
    @JvmStatic
    fun logEvent(context: Context, event: String) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null)
    }
}
