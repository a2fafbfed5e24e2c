// Stand-in for a DataStore internal (the preferences data store delegate whose name gives the file, as the merged
// lambda app.ui.actions.ProviderLambda reads it under this name).
package app.datastore

/** A preferences data store's name; its file is <name>.preferences_pb. */
class PreferenceKey(val name: String)
