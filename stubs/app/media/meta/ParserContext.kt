// Stand-in for media3's Id3Decoder.FramePredicate as the merged code names it (MultiTypeHandler.parseId3Tag).
package app.media.meta

/** Which ID3 frames to decode. */
fun interface ParserContext {
    fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}
