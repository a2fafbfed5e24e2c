/*
 * Each kind is one step of a fold, with acc as the running value and element as the next item;
 * most kinds expect a CoroutineContext.Element, as CoroutineContext.fold supplies. Kind 1 builds a
 * description string, 6 counts elements and 2 merges contexts. Kinds 7 and 8 look for thread
 * context elements, and the default kind applies them to the current thread. The Suppress
 * annotation allows that last kind to use the internal ThreadState type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.model

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState

// Fold operations over coroutine contexts, picked by kind.
class FaceFoldOperation(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(acc: Any?, element: Any?): Any? = when (kind) {
        0 -> {
            val list = acc as List<Any>
            val selectionTarget = element as ActionTarget
            Unit
        }
        1 -> {
            val acc_ = acc as String
            val element_ = element as CoroutineContext.Element
            // Joins element strings with ", ", so folding A then B from "" gives "A" and then "A,
            // B".
            if (acc_.isEmpty()) element_.toString() else "$acc_, $element_"
        }
        2 -> {
            val acc_ = acc as CoroutineContext
            val element_ = element as CoroutineContext.Element
            // Drops any existing element with the same key first, so the new element replaces it.
            val removed = acc_.minusKey(element_.key)
            if (removed === EmptyCoroutineContext) element_ else {
                // Re-adds the ContinuationInterceptor last so it stays at the end: acc
                // Job+Dispatcher plus element Name gives Job+Name+Dispatcher.
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) removed + element_ else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) element_ + interceptor else left + element_ + interceptor
                }
            }
        }
        3 -> {
            val acc_ = acc as Boolean
            val element_ = element as CoroutineContext.Element
            acc_
        }
        4 -> {
            val acc_ = acc as CoroutineContext
            val element_ = element as CoroutineContext.Element
            acc_.plus(element_)
        }
        5 -> {
            val acc_ = acc as CoroutineContext
            val element_ = element as CoroutineContext.Element
            acc_.plus(element_)
        }
        6 -> {
            val acc_ = acc as Int
            val element_ = element as CoroutineContext.Element
            // Counts elements, so starting from 0 the result is the number of elements in the
            // context.
            acc_ + 1
        }
        7 -> {
            val element_ = element as CoroutineContext.Element
            if (element_ is ThreadContextElement<*>) {
                // A non-Int acc counts as 1, and a count of zero returns the element itself
                // instead of a number.
                val acc_ = acc as? Int
                val count = acc_ ?: 1
                if (count == 0) element_ else count + 1
            } else {
                acc
            }
        }
        8 -> {
            var acc_ = acc as ThreadContextElement<*>?
            val element_ = element as CoroutineContext.Element
            // Keeps the first ThreadContextElement met and ignores later ones; the result is null
            // if there is none.
            if (acc_ == null) {
                if (element_ is ThreadContextElement<*>) {
                    acc_ = element_
                }
            }
            acc_
        }
        else -> {
            val acc_ = acc as ThreadState
            val element_ = element as CoroutineContext.Element
            if (element_ is ThreadContextElement<*>) {
                val context = element_
                // Installs each thread element's value for acc's context on this thread, and
                // stores the previous value in the ThreadState with the element.
                val oldState = context.updateThreadContext(acc_.context)
                acc_.append(context, oldState)
            }
            acc_
        }
    }
}
