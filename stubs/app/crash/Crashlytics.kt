// Stand-ins for Firebase Crashlytics internals (not on the class path) under the names the merged code gives them
// (MultiTypeHandler.handleUncaughtException: the crash handler queues the report task behind earlier work and waits).
// Nothing in the app builds them.
package app.crash

import app.crash.worker.AsyncQueue
import app.settings.SettingsProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/** CrashlyticsWorkers: the common worker's queue. */
class CrashWorkers(@JvmField val queue: AsyncQueue = AsyncQueue())

/** CrashlyticsController as the uncaught-exception handler sees it. */
class CrashHandler(@JvmField val workers: CrashWorkers = CrashWorkers())

/** The task that writes the crash report. */
class UncaughtExceptionTask(
    @JvmField val handler: CrashHandler,
    @JvmField val timeMillis: Long,
    @JvmField val throwable: Throwable,
    @JvmField val thread: Thread,
    @JvmField val settings: SettingsProvider,
) : Callable<Task<Any?>> {
    override fun call(): Task<Any?> = Tasks.forResult(null)
}

/** Utils.awaitEvenIfOnMainThread. */
object RetryPolicy {
    @JvmStatic
    fun awaitResult(task: Task<*>): Any? = Tasks.await(task, 4, TimeUnit.SECONDS)
}
