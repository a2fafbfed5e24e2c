// Stand-in for a Media3 (Util) internal (x_2 as the merged code names it; the served library keeps this internal,
// and the merged code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package z0;

public final class x_2 {
    /** The device's API level. */
    public static final int a = android.os.Build.VERSION.SDK_INT;

    /** numerator / denominator, rounded up. */
    public static int f(int numerator, int denominator) {
        return (numerator + denominator - 1) / denominator;
    }
}
