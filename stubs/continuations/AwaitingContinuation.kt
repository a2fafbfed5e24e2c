// The name the merged class ads.reward.RewardAdHandler (Tasks.await's completion listener) gives kotlinx.coroutines'
// CancellableContinuation.
package continuations

typealias AwaitingContinuation = kotlinx.coroutines.CancellableContinuation<Any?>
