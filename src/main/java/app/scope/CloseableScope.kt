package app.scope

import kotlin.coroutines.CoroutineContext
import nc.C_2
import nc.G_2

class CloseableScope(
  override val coroutineContext: CoroutineContext
) : AutoCloseable, C_2 {
  override fun close() {
    // Cancels the job held in the context, if any
    G_2.i(coroutineContext, null)
  }
}
