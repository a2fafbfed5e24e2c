// Stand-in for kotlin-stdlib's generateSequence(seed, nextFunction) as the merged code calls it
// (app.json.SequenceUtils.generate(next, seed), DaoAction kind 4: a destination and its parents).
package app.json

object SequenceUtils {
    /** The seed, then each value [next] gives for the previous one, until it gives null. */
    @JvmStatic
    fun generate(next: (Any?) -> Any?, seed: Any?): Sequence<Any?> =
        generateSequence(seed) { next(it) }
}
