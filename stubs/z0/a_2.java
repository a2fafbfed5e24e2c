// Stand-in for a Media3 (Assertions) internal (a_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package z0;

public final class a_2 {
    public static void m(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Logs the warning. */
    public static void x(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }
}
