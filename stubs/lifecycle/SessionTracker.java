// Stand-in for a Facebook SDK (ActivityLifecycleTracker) internal under the name the merged code gives it
// (lifecycle.SessionTracker; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package lifecycle;

public final class SessionTracker {
    public static final String TAG = "ActivityLifecycleTracker";
    public static session.SessionState currentSession;
    public static String appId;
}
