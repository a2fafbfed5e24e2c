// Stand-ins under the `core` names the merged TaggedHolder uses: the upstream flow it collects (FlowHandle) and the
// Funsol billing database's query holder (QueryHolder, kind 0). Nothing in the app builds them.
package core

import flow.DataCollector

/** The upstream flow. */
fun interface FlowHandle {
    suspend fun collect(collector: DataCollector)
}

/** A database and a query kind. */
class QueryHolder(@JvmField val database: Any?, @JvmField val kind: Int)
