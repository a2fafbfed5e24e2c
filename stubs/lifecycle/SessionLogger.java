// Stand-in for a Facebook SDK (SessionLogger) internal under the name the merged code gives it
// (lifecycle.SessionLogger; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package lifecycle;

public final class SessionLogger {
    public static void logActivateApp(android.content.Context context, String activityName, String appId) {
        android.util.Log.d(lifecycle.SessionTracker.TAG, "activate " + activityName);
    }

    public static void logDeactivateApp(String activityName, session.SessionState session, String appId) {
        android.util.Log.d(lifecycle.SessionTracker.TAG, "deactivate " + activityName);
    }
}
