/*
 * Pairs a coroutine Mutex with a mutable session subscriber that may be absent.
 */
package app.obralia

import app.sessions.SessionSubscriber
import kotlinx.coroutines.sync.Mutex

data class Dependency(
    val mutex: Mutex,
    var subscriber: SessionSubscriber? = null
)
