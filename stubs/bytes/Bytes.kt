// Stand-ins for Okio's Buffer and ByteString (and Moshi's option count) as the merged code uses them (TaggedHolder kind 17,
// Moshi's JsonReader.Options.of): the served Okio names these members differently.
package bytes

import java.io.ByteArrayOutputStream

/** ByteString. */
class Bytes(@JvmField val data: ByteArray)

/** Buffer: bytes written at the end, read from the front. */
class ByteQueue {
    private var bytes = ByteArrayOutputStream()
    private var start = 0

    val size: Long get() = (bytes.size() - start).toLong()

    fun writeByte(b: Int) {
        bytes.write(b)
    }

    fun writeUtf8(s: String) {
        bytes.write(s.toByteArray(Charsets.UTF_8))
    }

    /** Writes s[begin, end). */
    fun writeUtf8Range(begin: Int, end: Int, s: String) = writeUtf8(s.substring(begin, end))

    fun readByte(): Byte = bytes.toByteArray()[start++]

    fun readBytes(count: Long): Bytes {
        val all = bytes.toByteArray()
        val out = all.copyOfRange(start, start + count.toInt())
        start += count.toInt()
        if (start == all.size) {
            bytes = ByteArrayOutputStream()
            start = 0
        }
        return Bytes(out)
    }
}

/** The option count Moshi reads. */
object ByteOptions {
    @JvmField var count = 0
}
