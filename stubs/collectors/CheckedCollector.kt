// Stand-in for a kotlinx.coroutines internal (SafeCollector, internal in kotlinx-coroutines 1.7) under the name the
// merged class ads.reward.RewardAdHandler wraps its collector in: passes values on within the collecting context.
package collectors

import flows.ValueCollector
import kotlin.coroutines.CoroutineContext

class CheckedCollector(private val collector: ValueCollector, val collectContext: CoroutineContext) : ValueCollector {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector used after the flow completed" }
        collector.emit(value)
    }

    /** Ends the collection: no value may be emitted after it. */
    fun releaseIntercepted() {
        released = true
    }
}
