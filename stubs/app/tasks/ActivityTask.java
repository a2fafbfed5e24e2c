// Stand-in for a Tapjoy (an activity task) internal under the name the merged code gives it (app.tasks.ActivityTask;
// the SDK is not on our class path): only the members the app's merged classes call, with plain bodies.
package app.tasks;

public class ActivityTask implements Runnable {
    public final android.app.Activity activity;
    public final boolean flag;
    public final int kind;

    public ActivityTask(android.app.Activity activity, boolean flag, int kind) {
        this.activity = activity;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
