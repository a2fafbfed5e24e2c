/*
 * Carries a Uuid's two halves through Java serialization as two longs, written and read in the
 * same order, and turns back into a Uuid after reading.
 */
package app.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

class UuidProxy : Externalizable {
    var mostSigBits = 0L
    var leastSigBits = 0L

    @Suppress("unused")
    private fun readResolve(): Any = if (mostSigBits == 0L && leastSigBits == 0L) Uuid.NIL else Uuid(mostSigBits, leastSigBits)

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSigBits)
        output.writeLong(leastSigBits)
    }

    override fun readExternal(input: ObjectInput) {
        mostSigBits = input.readLong()
        leastSigBits = input.readLong()
    }

    private companion object {
        const val serialVersionUID = 0L
    }
}
