// Stand-in for the Runnable kotlinx.coroutines-android posts for a delayed resume (HandlerContext.scheduleResumeAfterDelay),
// as the merged code names it (DaoAction kind 15 removes it from the handler). Nothing in the app builds it.
package app.runnables

/** The posted resume block. */
class ScheduledTask : Runnable {
    override fun run() {}
}
