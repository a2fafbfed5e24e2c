// Stand-in for a Media3 UI (PlayerView) internal (h_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package u6;

public class h_2 {
    /** Whether a release came within the double-tap window of the previous one. */
    public boolean m;
    /** When the previous release happened (ms). */
    public long o;
    /** How many taps were handled. */
    public int taps;

    public void u() {
        taps++;
    }
}
