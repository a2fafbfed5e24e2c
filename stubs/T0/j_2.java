// Stand-in for a Media3 (ExoPlayer track selection) internal (j_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package T0;

public class j_2 {
    /** Viewport width and height (Integer.MAX_VALUE = no limit). */
    public int e = Integer.MAX_VALUE;
    public int f = Integer.MAX_VALUE;
    /** Whether the viewport may be rotated to fit a format. */
    public boolean h;
}
