// Stand-in for the value sequence of a SparseArrayCompat (androidx.collection's valueIterator, as navigation's
// NavGraphImpl walks its nodes), as the merged code names it (GifDecoder).
package app.sequences

import app.maps.NodeMap

/** The values of the node map, in key order. */
class NodeSequence(private val nodes: NodeMap) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = (0 until nodes.size()).map { nodes.valueAt(it) }.iterator()
}
