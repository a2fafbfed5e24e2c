// Stand-in for a Media3 (Timeline.Period) internal (P_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package w0;

public class P_2 {
    /** The period's position in the window (us). */
    public long e;
}
