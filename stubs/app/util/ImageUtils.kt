// Stand-in for an SDK's static character table the merged code reads while building its default pool (MultiTypeHandler's
// last constructor kind), under the name the merged code gives it.
package app.util

object ImageUtils {
    @JvmField val charTable: CharArray = "0123456789abcdef".toCharArray()
}
