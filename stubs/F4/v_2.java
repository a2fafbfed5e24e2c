// Stand-in for a Facebook SDK (InAppPurchaseUtils) internal (v_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package F4;

public final class v_2 {
    /** Calls the method reflectively; null when it cannot be called. */
    public static Object h(Class<?> type, Object receiver, java.lang.reflect.Method method, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(receiver, args);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }
}
