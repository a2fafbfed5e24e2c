// Stand-in for media3's event-dispatch runnable (the playback-metrics report posted on the listener's handler, kind 20)
// as the merged code names it (events.EventRunnable, TaggedHolder kind 11).
package events

/** Delivers [argument] to the listener held by [owner]. */
class EventRunnable(@JvmField val kind: Int, @JvmField val owner: Any?, @JvmField val argument: Any?) : Runnable {
    override fun run() {}
}
