// Stand-in for Moshi's JsonUtf8Writer.REPLACEMENT_CHARS (the JSON escape of each ASCII character that needs one) as the
// merged code names it (json.JsonEscapes.replacements, TaggedHolder kind 17).
package json

object JsonEscapes {
    @JvmField
    val replacements: Array<String?> = arrayOfNulls<String>(128).also {
        for (i in 0..0x1f) it[i] = String.format("\\u%04x", i)
        it['"'.code] = "\\\""
        it['\\'.code] = "\\\\"
        it['\t'.code] = "\\t"
        it['\b'.code] = "\\b"
        it['\n'.code] = "\\n"
        it['\r'.code] = "\\r"
        it[12] = "\\f"
    }
}
