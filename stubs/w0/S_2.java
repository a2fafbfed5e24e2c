// Stand-in for a Media3 (Timeline) internal (S_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package w0;

public class S_2 {
    /** Whether the timeline is empty. */
    public boolean p() {
        return true;
    }

    /** Fills the period of the uid. */
    public w0.P_2 g(Object uid, w0.P_2 period) {
        return period;
    }
}
