// Stand-ins for media3 DASH classes (media3-exoplayer-dash is not on the class path) as the merged code names them:
// DashSegmentIndex / SingleSegmentIndex (MultiTypeHandler's PlaybackTimeline role) and DashMediaSource's time offset
// (TimeHolder, MultiTypeHandler.syncTimeOffset).
package app.media.player

import app.layout.BaseLayout

/** DashSegmentIndex, under the merged code's method names. */
interface PlaybackTimeline {
    fun getStartTime(): Long
    fun getOffsetFor(value: Long): Long
    fun getCount(value: Long): Long
    fun getBufferedAmount(first: Long, second: Long): Long
    fun getFallbackValue(first: Long, second: Long): Long
    fun getStepSize(first: Long, second: Long): Long
    fun getRatio(first: Long, second: Long): Long
    fun adjustValue(first: Long, second: Long): Long
    fun getWindowAt(value: Long): BaseLayout
    fun isEnabled(): Boolean
}

/** DashMediaSource's elapsed-time offset. */
class TimeHolder {
    @JvmField var timeOffset = 0L
    fun refresh(scheduled: Boolean) {}
}
