// Stand-in for a Media3 (Assertions and Log) internal under the name the merged code gives it
// (app.util.Preconditions2; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package app.util;

public final class Preconditions2 {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Logs the message and the error under the tag. */
    public static void report(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
