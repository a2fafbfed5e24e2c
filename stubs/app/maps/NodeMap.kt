// Stand-in for androidx.collection's SparseArrayCompat as navigation's NavGraphImpl holds its nodes, under the name the
// merged code gives it (GifDecoder's graph search). Nothing in the app builds it.
package app.maps

import android.util.SparseArray

/** SparseArrayCompat of graph nodes by id. */
class NodeMap {
    private val nodes = SparseArray<Any?>()
    fun get(id: Int): Any? = nodes.get(id)
    fun put(id: Int, node: Any?) = nodes.put(id, node)
    fun size(): Int = nodes.size()
    fun valueAt(index: Int): Any? = nodes.valueAt(index)
}
