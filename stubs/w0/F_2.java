// Stand-in for a Media3 (ExoPlayer) internal (F_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package w0;

public class F_2 {
    /** Width and height in pixels (-1 unknown). */
    public int u = -1;
    public int v = -1;
}
