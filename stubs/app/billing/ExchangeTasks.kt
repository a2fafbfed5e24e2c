// Stand-in for a Google Play services Tasks executor that the merged Room/Tasks class (app.data.DatabaseExecutor)
// builds under the name Exchange(kind) and schedules a task on; the OkHttp role of the name is Exchange.kt.
package app.billing

/** The executor of the merged class; [kind] is its merged role (9: runs tasks where they are scheduled). */
@Suppress("UNUSED_PARAMETER")
fun Exchange(kind: Int): Exchange = Exchange()

/** Runs [task]; [completeListener] hears its completion through the task source they share. */
@Suppress("UNUSED_PARAMETER")
fun Exchange.schedule(task: Runnable, completeListener: Any?) = task.run()
