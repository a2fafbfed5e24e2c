// Stand-in for kotlinx.coroutines' FlowCollector under the name the merged class ads.reward.RewardAdHandler uses.
package flows

fun interface ValueCollector {
    suspend fun emit(value: Any?)
}
