// Stand-ins for an accessibility node-provider bridge and its fragment key as the merged code names them
// (MultiTypeHandler kind 19 and its fragment lookups). Nothing in the app builds them.
package app.nodes

/** The node provider bridging to its owner. */
class NodeProviderBridge(@JvmField val owner: Any?)

/** A key of a virtual fragment. */
class FragmentKey
