// Stand-in for a Firebase Performance (GaugeMetric) internal (v_2 as the merged code names it; the SDK is not on our
// class path): only the members the app's merged classes call, with plain bodies.
package K7;

public class v_2 {
}
