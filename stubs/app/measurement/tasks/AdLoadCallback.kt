// Stand-in for an SDK-internal cold flow (collected with a mapping collector) under the name the merged class
// app.adapters.MultiCallbackAdapter collects from.
package app.measurement.tasks

import flow.ValueCollector

fun interface AdLoadCallback {
    suspend fun collect(collector: ValueCollector)
}
