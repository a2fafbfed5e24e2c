package app.json

internal val escapes = arrayOfNulls<String>(0x5D).run {
    for (i in 0..0x1f) {
        this[i] = "\\u" +
            hexDigit(i shr 12) +
            hexDigit(i shr 8) +
            hexDigit(i shr 4) +
            hexDigit(i)
    }
    this['"'.code] = "\\\""
    this['\\'.code] = "\\\\"
    this['\t'.code] = "\\t"
    this['\b'.code] = "\\b"
    this['\n'.code] = "\\n"
    this['\r'.code] = "\\r"
    this[12] = "\\f"
    this
}

/**
 * For each control character this holds 1, or for a character with a short escape it holds the
 * letter that follows the backslash.
 */
internal val escapesFlags = ByteArray(0x5D).apply {
    for (i in 0..0x1f) {
        set(i, 1)
    }
    set('"'.code, '"'.code.toByte())
    set('\\'.code, '\\'.code.toByte())
    set('\t'.code, 't'.code.toByte())
    set('\b'.code, 'b'.code.toByte())
    set('\n'.code, 'n'.code.toByte())
    set('\r'.code, 'r'.code.toByte())
    set('\u000C'.code, 'f'.code.toByte())
}

/**
 * Appends given string to [this] in double quotes and escapes chars if needed.
 */
public fun StringBuilder.appendEscapedString(value: String) {
    append('\"')
    // lastPos marks where the current unescaped run starts. For a"b, index 1 appends a, then the
    // quote escape, and sets lastPos to 2; the tail b is appended after the loop.
    var lastPos = 0
    for (i in value.indices) {
        val c = value[i]
        if (c.code < escapes.size && escapes[c.code] != null) {
            append(value, lastPos, i)
            append(escapes[c.code])
            lastPos = i + 1
        }
    }
    if (lastPos != 0) { // there was some escaping
        append(value, lastPos, value.length)
    } else {
        append(value)
    }
    append('\"')
}

private fun hexDigit(x: Int): Char {
    val d = x and 0xf
    // Maps the low four bits to a hex digit, so 15 gives f.
    return if (d < 10) d.toChar() + '0'.code else d.toChar() + 'a'.code - 10
}
