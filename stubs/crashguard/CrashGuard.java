// Stand-in for a Facebook SDK (CrashShieldHandler) internal under the name the merged code gives it
// (crashguard.CrashGuard; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package crashguard;

public final class CrashGuard {
    private static final java.util.Set<Object> disabled = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** Whether the object (or class) crashed before and is switched off. */
    public static boolean isDisabled(Object o) {
        return disabled.contains(o);
    }

    /** Switches the object (or class) off after its error. */
    public static void handle(Object o, Throwable e) {
        disabled.add(o);
    }
}
