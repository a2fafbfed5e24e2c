// Stand-in for a Firebase Performance (PerfMetric) internal (I_2 as the merged code names it; the SDK is not on our
// class path): only the members the app's merged classes call, with plain bodies.
package K7;

public class I_2 {
    /** A new metric builder. */
    public static H_2 n() {
        return new H_2();
    }
}
