// Stand-ins for DataStore's SharedPreferencesMigration and its default key set, under the names the merged code gives
// them (DispatchLambda kind 26 builds the one migration of a preferences file). The served DataStore 1.0 takes
// suspend lambdas the merged code holds as classes. Nothing in the app builds them.
package app.prefs

import android.content.Context

/** SharedPreferencesMigration: the preferences file to move into a DataStore. */
class SharedPrefsMigration(
    @JvmField val context: Context,
    @JvmField val sharedPreferencesName: String,
    @JvmField val keysToMigrate: Set<String>,
    @JvmField val shouldRunMigration: Any?,
    @JvmField val migrate: Any?,
)

/** The default keys (all of them). */
object MigrationDefaults {
    @JvmField val keys: Set<String> = LinkedHashSet()
}
