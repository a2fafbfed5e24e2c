// Stand-in for a Funsol billing (log) internal (g_2 as the merged code names it; the SDK is not on our class path):
// only the members the app's merged classes call, with plain bodies.
package Sc;

public final class g_2 {
    public static void l(String message) {
        android.util.Log.d("FunSolBillingHelper", message);
    }
}
