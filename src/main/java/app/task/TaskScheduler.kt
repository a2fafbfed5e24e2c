/*
 * Runs thumbnail tasks on one shared scheduled thread pool and keeps a list of tasks that carry an
 * id or serial key. Because enqueue holds the object's lock, the duplicate scan, the scheduling
 * and the list update happen as one step for concurrent callers.
 */
package app.task

import app.trimmer.editor.ThumbnailTask
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object TaskScheduler {

    /**
     * The pool size is twice the processor count, for example 16 threads on 8 cores.
     */
    val pool: ScheduledExecutorService = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2)
    val scheduler: ScheduledExecutorService = pool

    val pendingTasks = ArrayList<ThumbnailTask>()
    val threadState = ThreadLocal<Any>()

    @Synchronized
    fun enqueue(task: ThumbnailTask) {
        var future: Future<*>? = null
        var addToList = true
        // A task is not scheduled when its serial key matches a listed task already marked done.
        if (task.serialKey != null) {
            for (pendingTask in pendingTasks) {
                if (pendingTask.done) {
                    if (task.serialKey == pendingTask.serialKey) {
                        addToList = false
                        break
                    }
                }
            }
        }
        if (addToList) {
            task.done = true
            // startTime is a delay in milliseconds: 500 runs the task after half a second, while 0
            // or less submits it at once.
            val interval = task.startTime
            if (interval > 0) {
                scheduler?.let {
                    future = it.schedule(task, interval, TimeUnit.MILLISECONDS)
                } ?: throw IllegalArgumentException("The executor set does not support scheduling")
            } else {
                scheduler?.let {
                    future = it.submit(task)
                } ?: scheduler?.execute(task)
            }
        }

        if ((task.taskId != null || task.serialKey != null) && !task.started.get()) {
            task.future = future
            pendingTasks.add(task)
        }
    }
}
