// Stand-ins for kotlinx.coroutines' internal MutexImpl and its waiter (kotlinx.coroutines.sync), as the merged code
// names them (DaoAction's last kind): the served kotlinx.coroutines keeps them internal. Nothing in the app builds them.
package app.sync

/** MutexImpl. */
class SyncLock {
    /** Unlocks for the given owner (Mutex.unlock); the stand-in holds no lock. */
    fun release(owner: Any?) {}
}

/** MutexImpl's CancellableContinuationWithOwner. */
class LockWaiter
