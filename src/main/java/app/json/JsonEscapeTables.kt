// The kotlinx.serialization string-escape tables (app/json/JsonEscapes.kt, a copy of kotlinx.serialization's
// StringOps) under the names the merged JSON writer (app.data.ObjectWrapper) reads them by.
package app.json

/** Escape markers (0 none, 1 use [escapeStrings], else the char after a backslash) and replacements per char. */
object JsonEscapeTables {
    @JvmStatic val escapeMarkers: ByteArray get() = escapesFlags
    @JvmStatic val escapeStrings: Array<String?> get() = escapes
}
