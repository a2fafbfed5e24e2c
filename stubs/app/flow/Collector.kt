// Stand-in for kotlinx.coroutines' FlowCollector under the name the merged class ads.nativead.NativeAdHolder uses.
package app.flow

fun interface Collector<T> {
    suspend fun emit(value: T)
}
