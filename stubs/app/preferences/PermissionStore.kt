// Stand-ins for DataStore's MutablePreferences and Preferences.Key (androidx.datastore.preferences.core), as the merged
// code names them (DaoAction kind 16 stores one string): the served DataStore 1.0 offers no `put`. Nothing in the app builds them.
package app.preferences

/** Preferences.Key. */
class PermissionKey(@JvmField val name: String)

/** MutablePreferences. */
class PermissionStore {
    private val values = HashMap<String, Any?>()
    fun put(key: PermissionKey, value: Any?) {
        values[key.name] = value
    }
}
