/*
 * Suspends the caller for about three seconds, then briefly switches to the main dispatcher before
 * returning.
 */
package app.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.startupCoroutine() {

    var it = async { }
    it.await()

    delay(3000)
    withContext(Dispatchers.Main) {
    }

}
