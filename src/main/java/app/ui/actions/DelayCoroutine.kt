/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package app.ui.actions

import kotlinx.coroutines.delay

suspend fun delayCoroutine() {
    delay(500L)
}
