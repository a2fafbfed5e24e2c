// Stand-in for the continuation Firebase Crashlytics' worker chains a queued callable with (a Task Continuation), under
// the name the merged code gives it (MultiTypeHandler.handleUncaughtException, kind 6).
package app.tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

/** Runs the callable after the previous task, whatever its outcome. */
class ActionCallbackImpl(@JvmField val callable: Callable<Task<Any?>>, @JvmField val kind: Int) : Continuation<Any?, Task<Any?>> {
    override fun then(previous: Task<Any?>): Task<Any?> = callable.call()
}
