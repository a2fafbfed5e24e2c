// Stand-in for a kotlinx.coroutines flow type under the name the merged class ads.nativead.NativeAdHolder (kind 22)
// implements: a shared (hot) flow, which never completes its collect (kotlinx's SharedFlow also requires a replay
// cache, which the merged class does not have).
package app.flow

interface HotFlow<T> {
    suspend fun collect(collector: Collector<T>): Nothing
}
