// Stand-ins for a provider registry entry and its callback under the names the merged code gives them
// (DispatchLambda kind 5 builds the callback for one entry). Nothing in the app builds them.
package app.navigation

/** One registered provider. */
class ProviderEntry(@JvmField val key: String)
