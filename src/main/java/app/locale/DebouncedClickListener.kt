/*
 * Handles a view click by dropping it if any debounced listener ran too recently, otherwise
 * logging an optional Firebase Analytics event and running the action. The time of the last
 * accepted click and the analytics instance are fields of AnalyticsClickHelper shared by every
 * listener, so one click anywhere blocks all debounced views for the interval.
 */
package app.locale

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics

class DebouncedClickListener(
    val debounceIntervalMs: Long,
    val appContext: Context?,
    val analyticsEvent: String,
    val onClickAction:   () ->  Any?
) : View.OnClickListener {

    /* The last click time is shared by all listeners, so only one click is allowed
    within the debounce interval across all views.*/

    override fun onClick(v: View) {
        val context = appContext
        // The first click that has a non-null context creates the shared instance; a failure is
        // only logged by invokeSafely.
        if (AnalyticsClickHelper.firebaseAnalytics == null) {
            UiHelpers.invokeSafely {
                context?.let { AnalyticsClickHelper.firebaseAnalytics = FirebaseAnalytics.getInstance(it) }
            }
        }
        Log.i("MyTestingTag", "onClick: click from extension")
        val now = SystemClock.elapsedRealtime()

        // With a 600 ms interval, a click 400 ms after the last accepted one is dropped.
        if (now - AnalyticsClickHelper.lastClickTime < debounceIntervalMs) {
            Log.i("MyTestingTag", "onClick: click from extension false")
            return
        }
        Log.i("MyTestingTag", "onClick: click from extension true")
        context?.let {
            // The bundle uses the event name as both key and value.
            if (analyticsEvent.isNotEmpty()) {
                val analyticsBundle = Bundle().apply {
                    putString(analyticsEvent, analyticsEvent)
                }
                AnalyticsClickHelper.firebaseAnalytics?.logEvent(analyticsEvent, analyticsBundle) ?: run {
                    Log.i("postAnalyticsTag", "postAnalytic: firebaseAnalytics not initialized.")
                }
            }
        }

        onClickAction.invoke()
        // Stamped after the action returns, so the interval counts from its end.
        AnalyticsClickHelper.lastClickTime = SystemClock.elapsedRealtime()
    }
}
