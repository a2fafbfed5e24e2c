// Stand-in for kotlinx.coroutines' Flow (a flow built from a block) under the name the merged class
// ads.reward.RewardAdHandler implements.
package flows

interface ValueFlow {
    suspend fun collect(collector: ValueCollector)
}
