// Stand-in for Firebase Crashlytics' SettingsProvider as the merged code names it (MultiTypeHandler.handleUncaughtException).
package app.settings

/** SettingsProvider. */
class SettingsProvider
