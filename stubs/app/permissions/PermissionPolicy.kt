// Stand-in for an SDK's DataStore-backed setting (a Firebase-style settings cache) as the merged code names it
// (DaoAction kind 16: stores the value under its key, then updates itself from the preferences). Nothing in the app builds it.
package app.permissions

import app.preferences.PermissionKey
import app.preferences.PermissionStore

/** The setting and its preferences key. */
class PermissionPolicy {
    @JvmField var value: String? = null

    fun update(preferences: PermissionStore, value: String) {
        this.value = value
    }

    companion object {
        @JvmField val key = PermissionKey("setting")
    }
}
