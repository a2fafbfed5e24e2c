// Stand-in for a Google Play services (Tasks executor) internal under the name the merged code gives it
// (app.billing.Exchange): only the members the app's merged classes call, with plain bodies.
package app.billing;

public class Exchange {
    public final int kind;

    public Exchange(int kind) {
        this.kind = kind;
    }

    /** Runs the task; the listener hears the task's completion through the task source it shares. */
    public void schedule(Runnable task, Object completeListener) {
        task.run();
    }
}
