// Stand-in for a Media3 (ExoPlayer) internal (T_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package w0;

public class T_2 {
    /** The formats of the group, and their count. */
    public F_2[] d = new F_2[0];
    public int a;
}
