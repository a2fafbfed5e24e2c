// Stand-in for a Tapjoy (TapjoyLog) internal under the name the merged code gives it (app.logging.SdkLog; the SDK is
// not on our class path): only the members the app's merged classes call, with plain bodies.
package app.logging;

public final class SdkLog {
    public static void log(String tag, String message, int level) {
        android.util.Log.println(Math.max(android.util.Log.VERBOSE, level), tag, message);
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void logError(Object error, String tag) {
        android.util.Log.e(tag, String.valueOf(error));
    }
}
