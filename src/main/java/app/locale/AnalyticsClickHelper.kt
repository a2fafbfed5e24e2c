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
        action:  () -> Any?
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

    // Static forms of setClickListenerWithDebounce under the names callers use. The (…, mask)
    // forms take the compiler's default-argument mask: bit 0 drops appContext, bit 1 the event.
    @JvmStatic @JvmName("setClickListenerWithDebounceOn")
    fun setClickListenerWithDebounce(
        view: View,
        activity: Context? = null,
        eventName: String = "",
        debounceIntervalMs: Long = 600L,
        onDebouncedClick: () -> Any?
    ) = view.setClickListenerWithDebounce(activity, eventName, debounceIntervalMs, onDebouncedClick)

    @JvmStatic fun setOnDebouncedClick(view: View, appContext: Context?, analytics: String, debounceIntervalMs: Long, action: () -> Any?) =
        view.setClickListenerWithDebounce(appContext, analytics, debounceIntervalMs, action)

    @JvmStatic fun setOnSafeClick(view: View, appContext: Context? = null, analytics: String = "", action: () -> Any?) =
        view.setClickListenerWithDebounce(appContext, analytics, action = action)

    @JvmStatic fun setClickAction(view: View, appContext: Context? = null, analytics: String = "", onClick: () -> Any?) =
        view.setClickListenerWithDebounce(appContext, analytics, action = onClick)

    @JvmStatic fun setClickListenerWithTask(view: View, appContext: Context?, analytics: String, action: () -> Any?) =
        view.setClickListenerWithDebounce(appContext, analytics, action = action)

    @JvmStatic fun bindClick(view: View, appContext: Context?, analytics: String?, action: () -> Any?, mask: Int) =
        view.setClickListenerWithDebounce(
            if (mask and 1 != 0) null else appContext,
            if (mask and 2 != 0) "" else analytics.orEmpty(),
            action = action
        )

    @JvmStatic fun onDelayedClick(view: View, appContext: Context?, analytics: String?, action: () -> Any?, mask: Int) =
        bindClick(view, appContext, analytics, action, mask)
    @JvmStatic fun setSafeClick(view: View, appContext: Context?, analytics: String?, action: () -> Any?, mask: Int) =
        bindClick(view, appContext, analytics, action, mask)
    @JvmStatic fun setOnTrackedClick(view: View, appContext: Context?, analytics: String?, action: () -> Any?, mask: Int) =
        bindClick(view, appContext, analytics, action, mask)
}

/** Top-level form for callers that import setClickListenerWithDebounce by name. */
fun View.setClickListenerWithDebounce(
    appContext: Context? = null,
    analytics: String = "",
    debounceIntervalMs: Long = 600L,
    action: () -> Any?
) = AnalyticsClickHelper.setClickListenerWithDebounce(this, appContext, analytics, debounceIntervalMs, action)
