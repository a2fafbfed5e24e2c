// Stand-in for a Firebase Performance (NetworkRequestMetric) internal (F_2 as the merged code names it; the SDK is
// not on our class path): only the members the app's merged classes call, with plain bodies.
package K7;

public class F_2 {
}
