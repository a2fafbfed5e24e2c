// Stand-in for a Media3 (PlaylistTimeline) internal (j0_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package E0;

public class j0_2 extends w0.S_2 {
    public w0.S_2[] h = new w0.S_2[0];
}
