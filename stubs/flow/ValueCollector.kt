// Stand-in for kotlinx.coroutines' FlowCollector under the name the merged class app.adapters.MultiCallbackAdapter uses.
package flow

fun interface ValueCollector {
    suspend fun emit(value: Any?)
}
