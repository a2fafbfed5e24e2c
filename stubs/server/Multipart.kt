// Stand-in for the app's server: the multipart/form-data reader of the stand-in server.
package server

/** One form field of a multipart request: its [name], [fileName] when it is a file, and its bytes. */
class FormPart(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = String(bytes, Charsets.UTF_8)
}

/** Reads the fields of a multipart/form-data [body] whose Content-Type header is [contentType]; empty if it is none. */
fun parseMultipart(contentType: String?, body: ByteArray): Map<String, FormPart> {
    val boundary = contentType?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("boundary=") }
        ?.removePrefix("boundary=")?.trim('"') ?: return emptyMap()
    val delimiter = "--$boundary".toByteArray()
    val parts = LinkedHashMap<String, FormPart>()
    var start = indexOf(body, delimiter, 0)
    while (start >= 0) {
        var from = start + delimiter.size
        if (from + 1 < body.size && body[from] == '-'.code.toByte() && body[from + 1] == '-'.code.toByte()) break
        from += 2 // CRLF after the delimiter
        val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), from)
        val next = indexOf(body, "\r\n".toByteArray() + delimiter, from)
        if (headerEnd < 0 || next < 0) break
        val headers = String(body, from, headerEnd - from, Charsets.UTF_8).split("\r\n")
        val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
        val type = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
        val name = attribute(disposition, "name")
        if (name != null) parts[name] = FormPart(name, attribute(disposition, "filename"), type, body.copyOfRange(headerEnd + 4, next))
        start = next + 2
    }
    return parts
}

private fun attribute(header: String, key: String): String? =
    Regex(";\\s*$key=\"([^\"]*)\"").find(header)?.groupValues?.get(1)

private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
    outer@ for (i in from..data.size - pattern.size) {
        for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
        return i
    }
    return -1
}
