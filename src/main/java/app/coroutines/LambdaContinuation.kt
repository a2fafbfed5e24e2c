/*
 * Wraps a suspend function that is not a compiled lambda as a restricted coroutine with no
 * context, stepping through the same labels as ContextLambdaContinuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class LambdaContinuation(
    private val function: Function2<Any?, Continuation<Any?>, Any?>,
    private val suspendLambda: Any?,
    completion: Continuation<Any?>
) : RestrictedContinuationImpl(completion) {
    /**
     * Goes from 0 to 1 on start and from 1 to 2 on the resume that delivers the result; a third
     * resume throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                label = 1
                // Rethrows when started with a failure
                result.getOrThrow()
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
