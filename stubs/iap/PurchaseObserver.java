// Stand-in for a Facebook SDK (in-app purchase logging) internal under the name the merged code gives it
// (iap.PurchaseObserver; the served library keeps this internal, and the merged code reaches its R8 names): only the
// members the app's merged classes call, with plain bodies.
package iap;

public final class PurchaseObserver {
    public static boolean tracking;

    public static void startTracking() {
        tracking = true;
    }
}
