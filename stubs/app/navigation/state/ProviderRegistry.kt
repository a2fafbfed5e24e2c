// Stand-ins for a provider registry and its per-entry callback under the names the merged code gives them
// (DispatchLambda kind 5). Nothing in the app builds them.
package app.navigation.state

import app.navigation.ProviderEntry

/** The registry. */
class ProviderRegistry {
    @JvmField val entries = LinkedHashMap<String, ProviderEntry>()
}

/** The callback built for one entry of a registry. */
class ProviderCallback(@JvmField val kind: Int, @JvmField val registry: ProviderRegistry, @JvmField val entry: ProviderEntry)
