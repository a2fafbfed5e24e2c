/*
 * Logs a Day_N session event for the stored day count (N is 1 when none is stored) through the
 * host MainActivity, then enables the alarm preference; nothing happens once dayCountAnalyticsSent
 * is true.
 */
package app.ui.actions

import android.content.Context
import app.locale.AppPreferences
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SplashFragment

fun SplashFragment.dayCountAnalytics(context: Context) {
    val prefs = AppPreferences.getPrefs(context)
    if (!prefs.getBoolean("dayCountAnalyticsSent", false)) {
        val daysCount = AppPreferences.getPrefs(context).getInt("DaysCount", 1)
        val hostActivity = activity
        if (hostActivity is MainActivity) {
            hostActivity.logSessionEvent("Day_${daysCount}")
        }
        AppPreferences.setAlarmEnabled(context, true)
    }
}
