// Stand-in for a Facebook SDK (in-app purchase logging) internal (PurchaseObserver as the merged code names it), not
// served by any registry: only the members the app's merged classes call, with plain bodies.
package iap;

public final class PurchaseObserver {
    public static boolean tracking;

    public static void startTracking() {
        tracking = true;
    }
}
