// Stand-in for a Facebook SDK internal (a_2 as the merged code names it; the served library keeps this internal, and
// the merged code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package R4;

public class a_2 {
    private static final java.util.Set<Object> crashing = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /** Whether the object (or class) has crashed before and is switched off. */
    public static boolean b(Object o) {
        return crashing.contains(o);
    }

    /** Records the throwable of the object (or class), which is then switched off. */
    public static void a(Object o, Throwable e) {
        crashing.add(o);
    }
}
