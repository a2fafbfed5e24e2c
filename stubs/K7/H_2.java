// Stand-in for a Firebase Performance (PerfMetric builder) internal (H_2 as the merged code names it; the SDK is not
// on our class path): only the members the app's merged classes call, with plain bodies.
package K7;

public class H_2 {
    public Object metric;

    public void d(v_2 value) {
        metric = value;
    }

    public void g(W_2 value) {
        metric = value;
    }

    public void f(F_2 value) {
        metric = value;
    }
}
