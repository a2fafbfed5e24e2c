// Stand-in for a Facebook SDK (InAppPurchaseUtils) internal under the name the merged code gives it
// (billing.BillingReflection; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package billing;

public final class BillingReflection {
    /** Calls the method reflectively; null when it cannot be called. */
    public static Object invokeMethod(Class<?> type, Object receiver, java.lang.reflect.Method method, Object... args) {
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
