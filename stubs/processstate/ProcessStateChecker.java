// Stand-in for a Facebook SDK (process state) internal under the name the merged code gives it
// (processstate.ProcessStateChecker; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package processstate;

public final class ProcessStateChecker {
    public static void check(android.app.ActivityManager activityManager) {
    }
}
