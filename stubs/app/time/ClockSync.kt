// Stand-in for media3's SntpClient state (media3-exoplayer-dash is not on the class path) as the merged code names it
// (MultiTypeHandler.syncTimeOffset).
package app.time

/** SntpClient: the lock, whether the clock is synced and the offset. */
object ClockSync {
    @JvmField val lock = Any()
    @JvmField var isSynced = false
    @JvmField var offset = 0L
}
