// Stand-in for kotlinx.coroutines' Flow (a mapped cold flow) under the name the merged class
// app.adapters.MultiCallbackAdapter implements.
package flow

interface NavigatorHandle {
    suspend fun collect(collector: ValueCollector)
}
