// Stand-ins for kotlinx.serialization-json internals (not on the class path) under the names the merged code gives them
// in app.json (SwitchTask kind 0): the naming-strategy check and the name-conflict error.
package app.json

import app.descriptors.ElementDescriptor
import app.jsonformat.JsonFormat

/** The check that a descriptor's naming suits the format; the stand-in format has no naming strategy. */
object NamingChecks {
    @JvmStatic
    fun ensureSupported(descriptor: ElementDescriptor, json: JsonFormat) {}
}

/** JsonException for a name used twice. */
class JsonNameConflictException(message: String) : IllegalArgumentException(message)
