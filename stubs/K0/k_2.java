// Stand-in for a Media3 (HLS chunk source) internal (k_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package K0;

public class k_2 {
    public Tracker b = new Tracker();

    /** The playlists by key. */
    public static class Tracker {
        public final java.util.HashMap<Object, Object> d = new java.util.HashMap<>();
    }
}
