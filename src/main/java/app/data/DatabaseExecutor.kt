/*
 * Runs database and task work through one of three field layouts picked by the constructor: a
 * RoomDatabaseHolder with a lazily built shared statement and an AtomicBoolean in-use flag, an
 * ErrorHandlingRunner with a plain monitor object, or an Exchange scheduler with an AtomicInteger
 * counter. Each method casts the fields to the types of one layout, so calling it on an object
 * built by another constructor throws ClassCastException. In the Room layout, acquire and
 * releaseStatement form a pair around the flag, and subclasses supply the SQL, version and
 * callback hooks.
 */
package app.data

import android.view.Surface
import app.billing.Exchange
import app.billing.schedule
import app.common.LazyFactory
import app.common.LazyHolder
import app.dispatch2.FeedbackTask
import app.media.OutputConfig
import app.media.ProcessingException
import app.room.RoomDatabaseHolder
import app.sql.SqlStatement
import app.tasks.CallableTaskRunnable
import app.tasks.CancelOnCompleteListener
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class DatabaseExecutor : StopListener {
    /**
     * Holds an AtomicBoolean in the default layout and a lazy holder of the shared statement in
     * the Room layout; the runner constructor leaves it null, so unregisterCallback submits
     * nothing until it is set.
     */
    @JvmField
    var cachedStatement: Any? = null

    @JvmField
    val database: Any

    /**
     * Monitor for unregisterCallback in the runner layout, in-use flag of the shared statement in
     * the Room layout, and a counter that must be above zero for submitTask in the default layout.
     */
    @JvmField
    val lock: Any

    constructor() {
        lock = AtomicInteger(0)
        cachedStatement = AtomicBoolean(false)
        database = Exchange(9)
    }

    constructor(runner: ErrorHandlingRunner) {
        database = runner
        lock = Any()
    }

    constructor(roomDatabaseHolder: RoomDatabaseHolder) {
        database = roomDatabaseHolder
        lock = AtomicBoolean(false)
        cachedStatement = LazyFactory.create(FeedbackTask(this, 17))
    }

    // Hands out the shared statement while it is free, otherwise a new one.
    fun acquire(): SqlStatement {
        (database as RoomDatabaseHolder).checkAccess()
        // compareAndSet lets exactly one caller claim the shared statement until releaseStatement
        // clears the flag; any caller arriving while it is claimed gets a freshly compiled
        // statement instead.
        return if ((lock as AtomicBoolean).compareAndSet(false, true)) {
            (cachedStatement as LazyHolder).value as SqlStatement
        } else createStatement()
    }

    open fun onOpen() {

    }

    open fun onCommit() {

    }

    open fun onUpdate(config: OutputConfig, metadata: Boolean) {

    }

    abstract fun setCallback(callback: OutputTarget)
    abstract fun start()
    abstract fun getVersion(): Int
    abstract fun onReset()


    override fun onStop() {
        val task = StatementCallback(this, 4)
        (database as ErrorHandlingRunner).submit(task, true)
    }

    @Throws(ProcessingException::class)
    open fun unregisterCallback() {
        synchronized(lock) {
            val listener = cachedStatement as StatementCallback?
            if (listener != null) (database as ErrorHandlingRunner).submitFirst(listener)
        }
    }

    open fun getSurface(): Surface {
        throw UnsupportedOperationException()
    }

    open fun setOutputConfig(config: OutputConfig) {
        throw UnsupportedOperationException()
    }

    fun <TResult> submitTask(executor: Executor, callable: Callable<TResult>, cancellationToken: CancellationToken): Task<TResult> {
        // Preconditions.checkState throws IllegalStateException when the counter is zero or
        // negative, before anything is scheduled.
        Preconditions.checkState((lock as AtomicInteger).get() > 0)
        // An already cancelled caller token yields a cancelled task and nothing is scheduled.
        if (cancellationToken.isCancellationRequested) return Tasks.forCanceled()
        val source: CancellationTokenSource = CancellationTokenSource()
        // The completion source is bound to the token of a new source, separate from the caller's
        // token; both tokens and the source go to the listener and the runnable.
        val source2 = TaskCompletionSource<TResult>(source.token)
        val completeListener = CancelOnCompleteListener(executor, cancellationToken, source, source2)
        val runnable = CallableTaskRunnable(this, cancellationToken, source, callable, source2, 4, false)
        (database as Exchange).schedule(runnable, completeListener)
        return source2.task
    }

    open fun createStatement(): SqlStatement {
        val sql = this.getSql()
        val holder = this.database as RoomDatabaseHolder
        holder.checkAccess()
        holder.checkTransaction()
        // Each call compiles getSql anew on the writable database after the access and transaction
        // checks, so these statements are never the shared one.
        return holder.openHelper().writable().compile(sql)
    }

    fun releaseStatement(preparedStatement: SqlStatement) {
        // Compared by identity, so only the shared instance clears the flag; releasing a statement
        // that createStatement made changes nothing.
        if (preparedStatement === (this.cachedStatement as LazyHolder).value) {
            (this.lock as AtomicBoolean).set(false)
        }
    }

    abstract fun getSql(): String
}
