// Stand-ins for media3 extractor pieces as the merged code names them (MultiTypeHandler.parseId3Tag, the Id3Peeker role):
// ExtractorInput (its peek position is reset by assignment here), Id3Decoder with its frame predicate, and Metadata.
package app.media.io

/** ExtractorInput, as far as the ID3 peeker uses it. */
interface MediaInput {
    var peekBufferPosition: Int
    fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean
    fun advancePeekPosition(length: Int, allowEndOfInput: Boolean): Boolean
}
