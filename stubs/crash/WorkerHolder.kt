// Stand-in for Firebase Crashlytics' background worker holder (not served) as the merged code names it (TaggedHolder's
// settings continuation submits to its executor).
package crash

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The worker: its executor. */
class Worker(@JvmField val executor: ExecutorService = Executors.newSingleThreadExecutor())

/** The holder of the worker. */
class WorkerHolder(@JvmField val worker: Worker = Worker())
