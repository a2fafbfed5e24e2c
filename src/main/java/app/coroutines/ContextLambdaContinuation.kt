/*
 * Runs a suspend function that is not a compiled lambda as a coroutine that keeps a non-empty
 * context, stepping it through a label state machine on each resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ContextLambdaContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val function: Function2<Any?, Continuation<Any?>, Any?>,
    private val suspendLambda: Any?
) : ContinuationImpl(completion, context) {
    /**
     * 0 before the start, 1 while the function runs or waits, 2 once its result has been handed
     * back.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // Rethrows when started with a failure
                result.getOrThrow()
                // Passing this as the continuation makes a later resume come back here with label
                // 1.
                return function.invoke(suspendLambda, this)
            }

            1 -> {
                label = 2
                return result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
