// Stand-in for a Facebook SDK (in-app purchase logging) internal under the name the merged code gives it
// (iap.PurchaseEventLogger; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package iap;

public final class PurchaseEventLogger {
    /** The bound billing service, or null. */
    public static Object billingService;

    /** Logs the purchases (subscriptions when the flag is set); the stand-in logs to the device log. */
    public static void logPurchases(android.content.Context context, java.util.ArrayList<?> purchases, boolean subscriptions) {
        android.util.Log.d("PurchaseEventLogger", (subscriptions ? "subscriptions: " : "purchases: ") + purchases);
    }
}
