package app.locale

import android.content.Context
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds the state shared by every DebouncedClickListener.
 */
object AnalyticsClickHelper {

    /**
     * Starts at 0, so the first click passes once the time since boot exceeds the debounce
     * interval.
     */
    var lastClickTime: Long = 0L // Time of last single click
    /**
     * Stays null until a debounced click arrives with a non-null context.
     */
    var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Extension to set a click listener with a debounce interval and optional analytics logging.
     * This uses the DebouncedClickListener class.
     *
     * @param appContext Optional: Context for analytics initialization and logging.
     * @param analytics Optional: Name of the analytics event to log when clicked.
     * @param debounceIntervalMs Optional: Custom debounce interval.
     * @param action The lambda to execute on click.
     */
    fun View.setClickListenerWithDebounce(
        appContext: Context? = null, // Allow passing app context
        analytics: String = "",
        debounceIntervalMs:  Long = 600L,
        action:  () -> Unit
    ) {
        // Set the click listener using the DebouncedClickListener class
        setOnClickListener(
            DebouncedClickListener(
                debounceIntervalMs = debounceIntervalMs,
                appContext = appContext,
                analyticsEvent = analytics,
                onClickAction = action
            )
        )
    }
}
