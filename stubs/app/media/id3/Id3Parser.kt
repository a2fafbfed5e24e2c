// Stand-in for media3's Id3Decoder as the merged code calls it (decode(size, data), MultiTypeHandler.parseId3Tag).
package app.media.id3

import app.media.meta.ParserContext
import app.media.model.MediaTrack

/** Id3Decoder; the stand-in decodes no frames. */
class Id3Parser(@JvmField val predicate: ParserContext) {
    fun decode(size: Int, data: ByteArray): MediaTrack? = null
}
