// Stand-in for a Facebook SDK (in-app purchase logging) internal under the name the merged code gives it
// (iap.InAppBillingReflection; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package iap;

public final class InAppBillingReflection {
    public static final InAppBillingReflection INSTANCE = new InAppBillingReflection();

    /** The in-app purchases the billing service reports; none without the old billing service. */
    public static java.util.ArrayList<String> getInAppPurchases(android.content.Context context, Object service) {
        return new java.util.ArrayList<>();
    }

    public Class<?> loadClass(android.content.Context context, String className) {
        try {
            return context.getClassLoader().loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public java.lang.reflect.Method findMethod(Class<?> type, String name) {
        for (java.lang.reflect.Method method : type.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    public java.util.ArrayList<String> filterPurchases(java.util.ArrayList<String> purchases) {
        return purchases;
    }

    public java.util.ArrayList<String> getPurchaseHistory(android.content.Context context, Object service) {
        return new java.util.ArrayList<>();
    }

    public java.util.ArrayList<String> getPurchasesOfType(android.content.Context context, Object service, String type) {
        return new java.util.ArrayList<>();
    }
}
