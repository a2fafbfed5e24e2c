/*
 * Pulls evenly spaced frames from the timeline view's video, scales and crops them to the view
 * height, and hands them to TimeLineView.setThumbnails. run works at most once per instance. It
 * publishes serialKey in TaskScheduler.threadState, extracts the frames, and then, even on
 * failure, calls finishAndDispatch. That clears the state, removes this task from
 * TaskScheduler.pendingTasks and enqueues the first pending task with the same serialKey, so tasks
 * sharing a key run one after another.
 */
package app.trimmer.editor

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.LongSparseArray
import app.task.TaskScheduler
import com.gardevex.funswap.domain.video_trimmer.view.TimeLineView
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

class ThumbnailTask(val timeLineView: TimeLineView, val width: Int) : Runnable {
    val started = AtomicBoolean()
    var future: Future<*>? = null
    var startTime = 0L
    var done = false
    var serialKey: String? = null
    var taskId: String? = null

    init {
        // The task is created with an empty id and serial, so neither is stored
        val id = ""
        val serial = ""
        if (id != "") this.taskId = id
        if (serial != "") this.serialKey = serial
    }

    fun extractFrames() {
        try {
            val bitmaps = LongSparseArray<Bitmap?>()
            val retriever = MediaMetadataRetriever()
            try {
            retriever.apply {
                setDataSource(timeLineView.context, timeLineView.uri)
            }
            // Duration metadata is in milliseconds and getFrameAtTime takes microseconds, hence
            // the factor 1000; a missing or non-numeric value throws into the outer catch.
            val videoLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toString().toInt().toLong() * 1000
            val frameHeight = timeLineView.viewHeight
            val firstFrame = retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            // Example: a 1920x1080 first frame at a view height of 90 scales to width 160. A width
            // of 1000 then needs ceil(1000/160) = 7 frames, raised to the minimum of 11, each
            // cropped to 1000/11 = 90 px, and a 22,000,000 µs video is sampled every 2,000,000 µs.
            val ratio = (firstFrame!!.width.toFloat() / firstFrame.height * frameHeight).toInt()
            val count = Math.ceil((width.toFloat() / ratio).toDouble()).toFloat().toInt().coerceAtLeast(11)
            val threadSize = width / 11
            val partition = videoLength / count

            for (i in 0 until count) {
                val frameTime = partition * i
                // A frame the retriever cannot produce leaves its index absent from the sparse
                // array instead of storing null.
                var bitmap = retriever.getFrameAtTime(frameTime, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                if (bitmap != null) {
                    // If scaling throws, the raw frame is stored; if only the crop throws, for
                    // example when the slice is wider than the scaled frame, the scaled frame is
                    // stored uncropped.
                    try {
                        bitmap = Bitmap.createScaledBitmap(bitmap, ratio, frameHeight, false)
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, threadSize, bitmap.height)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    bitmaps.put(i.toLong(), bitmap)
                }
            }
            } finally {
                // Runs in finally, so the retriever is released whether extraction succeeds or
                // throws.
                retriever.release()
            }
            // Reached only when extraction completed; any failure above is swallowed and leaves
            // the view without new thumbnails.
            TimeLineView.setThumbnails(timeLineView, bitmaps)
        } catch (ignore: Throwable) {}
    }

    fun finishAndDispatch() {
        // A task with neither id nor serial key takes no part in scheduling and skips all
        // bookkeeping.
        if (taskId == null && serialKey == null) return
        TaskScheduler.threadState.set(null)
        // Removing this task and handing off its successor happen under the class lock, so no
        // other thread sees the list between the two steps.
        synchronized(TaskScheduler::class.java) {
            val pending = TaskScheduler.pendingTasks
            pending.remove(this)
            serialKey?.let { key ->
                var waiting: ThumbnailTask? = null
                // Only the first waiting task with the same key is released; later ones stay
                // queued until it finishes in turn.
                for (i in 0 until pending.size) {
                    val t = pending[i] as ThumbnailTask
                    if (key == t.serialKey) {
                        waiting = t
                        pending.removeAt(i)
                        break
                    }
                }
                waiting?.let {
                    if (it.startTime != 0L) {
                        it.startTime = maxOf(0L, 0L - System.currentTimeMillis())
                    }
                    TaskScheduler.enqueue(it)
                }
            }
        }
    }

    override fun run() {
        // A second call on the same instance returns at once.
        if (started.getAndSet(true)) return
        try {
            TaskScheduler.threadState.set(serialKey)
            extractFrames()
        } finally {
            // Runs in finally, so the next same-key task is dispatched even if extraction throws.
            finishAndDispatch()
        }
    }
}
