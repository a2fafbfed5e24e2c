// Stand-in for a Firebase Performance (NetworkRequestMetric) internal (F_2 as the merged code names it), not served
// by any registry: only the members the app's merged classes call, with plain bodies.
package K7;

public class F_2 {
}
