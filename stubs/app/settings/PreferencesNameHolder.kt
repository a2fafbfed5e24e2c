// Stand-in for a DataStore delegate's owner holding its preferences file name, under the name the merged code gives it
// (DispatchLambda kind 26). Nothing in the app builds it.
package app.settings

/** The preferences file name. */
class PreferencesNameHolder(@JvmField val name: String)
