// Stand-in for a Media3 (VideoFrameProcessingTaskExecutor) internal under the name the merged code gives it
// (app.data.ErrorHandlingRunner; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package app.data;

public class ErrorHandlingRunner {
    private final java.util.ArrayDeque<Runnable> tasks = new java.util.ArrayDeque<>();

    /** Queues the task (or runs it at once when asked to). */
    public void submit(Runnable task, boolean now) {
        if (now) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    /** Queues the task ahead of the others. */
    public void submitFirst(Runnable task) {
        tasks.addFirst(task);
    }
}
