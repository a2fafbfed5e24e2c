// Stand-in for a kotlinx.coroutines internal (the collector of a mapped flow) under the name the merged class
// app.adapters.MultiCallbackAdapter passes upstream: hands each value on to the downstream collector.
package collectors

import flow.ValueCollector

class CollectorAdapter(private val downstream: ValueCollector, private val kind: Int) : ValueCollector {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
