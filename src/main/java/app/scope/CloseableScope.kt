package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope as C_2
import kotlinx.coroutines.cancel

class CloseableScope(
  override val coroutineContext: CoroutineContext
) : AutoCloseable, C_2 {
  override fun close() {
    // Cancels the job held in the context, if any
    coroutineContext.cancel(null)
  }
}
