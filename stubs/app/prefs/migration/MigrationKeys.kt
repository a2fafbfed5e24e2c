// Stand-ins for DataStore's SharedPreferencesMigration helpers (the "migrate all keys" set and the should-run and
// migrate lambdas, held as classes), under the names the merged code gives them (DispatchLambda kind 26).
package app.prefs.migration

/** MIGRATE_ALL_KEYS. */
object MigrationKeys {
    @JvmField val all: Set<String> = LinkedHashSet()
}

/** The should-run-migration lambda for a key set. */
class ShouldMigrateCheck(@JvmField val keys: Set<String>, @JvmField val completion: Any?)

/** The migrate lambda (by kind). */
class MigrateAction(@JvmField val kind: Int, @JvmField val completion: Any?)
