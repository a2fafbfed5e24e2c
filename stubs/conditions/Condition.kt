// Stand-in for the predicate of a kotlinx.coroutines flow operator (takeWhile's), under the name the merged code gives it.
package conditions

/** The predicate. */
fun interface Condition {
    fun test(value: Any?): Boolean
}
