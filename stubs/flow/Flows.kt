// Stand-ins for kotlinx.coroutines flow internals under the names the merged code gives them (TaggedHolder as a flow that
// collects its upstream until a condition's collector aborts it): Flow and FlowCollector are generic in the served
// library where the merged code uses them raw.
package flow

import abort.AbortException
import conditions.Condition

/** FlowCollector. */
interface DataCollector {
    suspend fun emit(value: Any?)
}

/** Flow. */
interface DataFlow {
    suspend fun collect(collector: DataCollector)
}

/** The collector that forwards values while the condition holds and then aborts. */
class AbortingCollector(@JvmField val condition: Condition, @JvmField val downstream: DataCollector) : DataCollector {
    override suspend fun emit(value: Any?) {
        if (!condition.test(value)) throw AbortException(this)
        downstream.emit(value)
    }
}
