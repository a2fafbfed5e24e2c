// Stand-in for a Media3 (ExoPlayer) internal (f_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package E0;

public class f_2 {
    public int e;
    public int g;
}
