// Stand-in for a kotlinx.coroutines internal (SubscribedFlowCollector, internal in kotlinx-coroutines 1.7) under the
// name the merged class ads.nativead.NativeAdHolder (kind 22) uses: runs the subscription action, then passes values on.
package app.flow

class SubscribedCollector<T>(
    private val collector: Collector<T>,
    private val action: suspend Collector<T>.() -> Unit,
) : Collector<T> {
    /** Called by the flow once the collector is subscribed. */
    suspend fun onSubscription() {
        collector.action()
    }

    override suspend fun emit(value: T) = collector.emit(value)
}
