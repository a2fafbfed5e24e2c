// Stand-in for the Tapjoy SDK's string preference (not served) as the merged code names it (TaggedHolder kind 12, the
// daily-reset preferences): one string stored under a key.
package prefs

import android.content.SharedPreferences

/** A string preference. */
class StringPreference(private val prefs: SharedPreferences, private val key: String) {
    fun get(): String? = prefs.getString(key, null)

    fun set(value: String?) {
        if (value == null) prefs.edit().remove(key).apply() else prefs.edit().putString(key, value).apply()
    }
}
