/*
 * Holds a 128-bit identifier as two longs, orders values by reading each half as unsigned and
 * formats them into the 36-character dashed form. Java serialization is redirected, since
 * writeReplace emits a UuidProxy and readObject rejects any stream that tries to rebuild a Uuid
 * directly, so instances come back only through the proxy.
 */
package app.uuid

import com.facebook.appevents.h_2
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

/**
 * A 128-bit universally unique identifier, stored as [mostSigBits] and [leastSigBits].
 * It is serialized through [UuidProxy].
 */
class Uuid internal constructor(val mostSigBits: Long, val leastSigBits: Long) : Comparable<Uuid>, Serializable {
    companion object {
        val NIL = Uuid(0L, 0L)
    }

    /**
     * Unsigned order makes a mostSigBits of -1 sort after 1, which signed order would reverse, and
     * the low half decides only on a tie.
     */
    public override fun compareTo(other: Uuid): Int =
        if (mostSigBits != other.mostSigBits) mostSigBits.toULong().compareTo(other.mostSigBits.toULong())
        else leastSigBits.toULong().compareTo(other.leastSigBits.toULong())

    public override fun equals(other: Any?): Boolean =
        this === other || other is Uuid && mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits

    public override fun hashCode(): Int = (mostSigBits xor leastSigBits).hashCode()

    public override fun toString(): String {
        // Dashes go at indices 8, 13, 18 and 23, and the five h_2.d calls get start offsets 0, 9,
        // 14, 19 and 24 around them.
        val buffer = ByteArray(36)

        h_2.d(mostSigBits, 0, 0, 4, buffer)
        buffer[8] = '-'.code.toByte()
        h_2.d(mostSigBits, 9, 4, 6, buffer)
        buffer[13] = '-'.code.toByte()
        h_2.d(mostSigBits, 14, 6, 8, buffer)
        buffer[18] = '-'.code.toByte()
        h_2.d(leastSigBits, 19, 0, 2, buffer)
        buffer[23] = '-'.code.toByte()
        h_2.d(leastSigBits, 24, 2, 8, buffer)

        return buffer.decodeToString()
    }

    private fun writeReplace(): Any = UuidProxy().also { it.mostSigBits = mostSigBits; it.leastSigBits = leastSigBits }

    @Suppress("RedundantThrows")
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }
}
