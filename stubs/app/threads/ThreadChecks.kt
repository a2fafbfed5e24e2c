// Stand-in for Firebase Crashlytics' thread assertions (CrashlyticsWorkers.checkNotMainThread and the like) as the
// merged code calls them (MultiTypeHandler.handleUncaughtException).
package app.threads

object ThreadChecks {
    @JvmStatic
    fun verify() {}
}
