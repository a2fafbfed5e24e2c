// Stand-in for Firebase Crashlytics' CrashlyticsWorker (a serial queue of tasks) under the name the merged code gives it
// (MultiTypeHandler.handleUncaughtException chains onto its tail).
package app.crash.worker

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The queue: its lock, its last task and its executor. */
class AsyncQueue {
    @JvmField val lock = Any()
    @JvmField var tail: Task<Any?> = Tasks.forResult(null)
    @JvmField val executor: Executor = Executors.newSingleThreadExecutor()
}
