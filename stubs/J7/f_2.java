// Stand-in for a Firebase Performance (TransportManager) internal (f_2 as the merged code names it; the SDK is not
// on our class path): only the members the app's merged classes call, with plain bodies.
package J7;

public class f_2 {
    /** Metrics sent so far. */
    public final java.util.List<K7.H_2> sent = new java.util.ArrayList<>();

    /** Sends the metric under the app state. */
    public void d(K7.H_2 metric, K7.m_2 appState) {
        sent.add(metric);
    }

    /** Sends the trace under the app state. */
    public void c(K7.W_2 trace, K7.m_2 appState) {
    }
}
