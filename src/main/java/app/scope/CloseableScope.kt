package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableScope(
  override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
  override fun close() {
    // Cancels the job held in the context, if any
    coroutineContext.cancel(null)
  }
}
