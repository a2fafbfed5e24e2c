// Stand-in for OkHttp's internal task queues (okhttp3.internal.concurrent.TaskQueue.execute) under the name the merged
// code gives them (SwitchTask kind 8 queues the settings callback).
package app.concurrent

/** TaskQueue.execute: runs the named block (the stand-in runs it at once). */
object TaskQueues {
    @JvmStatic
    fun execute(queue: Any, name: String, block: () -> Any?) {
        block()
    }
}
