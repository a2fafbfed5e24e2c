// Stand-in for a Facebook SDK (in-app purchase logging) internal (PurchaseEventLogger as the merged code names it),
// not served by any registry: only the members the app's merged classes call, with plain bodies.
package iap;

public final class PurchaseEventLogger {
    /** The bound billing service, or null. */
    public static Object billingService;

    /** Logs the purchases (subscriptions when the flag is set); the stand-in logs to the device log. */
    public static void logPurchases(android.content.Context context, java.util.ArrayList<?> purchases, boolean subscriptions) {
        android.util.Log.d("PurchaseEventLogger", (subscriptions ? "subscriptions: " : "purchases: ") + purchases);
    }
}
