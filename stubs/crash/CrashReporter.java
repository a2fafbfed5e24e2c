// Stand-in for a Facebook SDK (CrashShieldHandler) internal under the name the merged code gives it
// (crash.CrashReporter; the served library keeps this internal, and the merged code reaches its R8 names): only the
// members the app's merged classes call, with plain bodies.
package crash;

public final class CrashReporter {
    private static final java.util.Set<Object> crashing = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** Whether the object (or class) crashed before and is switched off. */
    public static boolean isCrashing(Object o) {
        return crashing.contains(o);
    }

    /** Switches the object (or class) off after its error. */
    public static void handleThrowable(Object o, Throwable t) {
        crashing.add(o);
    }
}
