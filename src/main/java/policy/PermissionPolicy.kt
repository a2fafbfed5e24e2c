package policy

import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day rule of the daily-set preferences pruneToToday trims: a day's value, and the key of the kept count. */
class PermissionPolicy {
    fun dayKey(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))

    companion object {
        @JvmField val countKey = longPreferencesKey("count")
    }
}
