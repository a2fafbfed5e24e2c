// Stand-in for kotlin-stdlib's Sequence.toList() as the merged code calls it (app.collections.SequenceUtils.toList,
// GifDecoder's graph search).
package app.collections

object SequenceUtils {
    @JvmStatic
    fun toList(sequence: Sequence<Any?>): List<Any?> = sequence.toList()
}
