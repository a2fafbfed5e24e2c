/*
 * Builds and starts coroutines from a raw suspend function and its receiver. createCoroutine picks
 * one of three continuations, depending on whether the function is a compiled lambda and whether
 * the completion's context is empty. intercepted then dispatches the result through its
 * interceptor, and startCoroutineUninterceptedOrReturn runs the function at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Compiled lambdas create their own continuation, others get wrapped
fun createCoroutine(
    function: Function2<Any?, Continuation<Any?>, Any?>,
    suspendLambda: Any?,
    completion: Continuation<Any?>
): Continuation<*> {
    if (function is BaseContinuationImpl) {
        return function.create(suspendLambda, completion)
    }
    val context = completion.context
    // An empty context needs only the restricted wrapper, which takes no context; any other
    // context goes to ContextLambdaContinuation so that context is kept.
    if (context === EmptyCoroutineContext) {
        return LambdaContinuation(function, suspendLambda, completion)
    }
    return ContextLambdaContinuation(completion, context, function, suspendLambda)
}

/**
 * Only ContinuationImpl instances can be intercepted; any other continuation is returned
 * unchanged.
 */
fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? ContinuationImpl)?.intercepted() ?: this

fun startCoroutineUninterceptedOrReturn(
    function: Function2<Any?, Continuation<Any?>, Any?>,
    suspendLambda: Any?,
    completion: Continuation<Any?>
): Any? {
    val context = completion.context
    val c = if (context === EmptyCoroutineContext)
        InterceptedContinuation<Any?>(completion)
    else
        TimeoutCompletion<Any?>(completion, context)
    // Returns whatever the function returns, which may be the suspension marker instead of a
    // value.
    return function(suspendLambda, c)
}
