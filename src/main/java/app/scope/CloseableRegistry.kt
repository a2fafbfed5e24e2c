/*
 * Keeps AutoCloseable objects under a lock until the registry is marked closed. After that, add
 * closes each new object immediately.
 */
package app.scope

import locks.Lock2
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CloseableRegistry {
  @Volatile
  var closed = false

  val lock = Lock2(20)

  val registry = LinkedHashMap<Any, Any>()

  val closeables = LinkedHashSet<AutoCloseable>()

  fun add(closeable: AutoCloseable) {
    // Once closed, new closeables are closed right away instead of being kept
    if (closed) {
      closeQuietly(closeable)
      return
    }
    synchronized(lock) {
      closeables.add(closeable)
    }
  }

  companion object {
    @JvmStatic
    fun closeQuietly(closeable: AutoCloseable?) {
      try {
        closeable?.close()
      } catch (e: Exception) {
        // Failures are wrapped in RuntimeException and rethrown, so callers of add still see them.
        throw RuntimeException(e)
      }
    }
  }
}
