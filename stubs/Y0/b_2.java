// Stand-in for a Media3 (ExoPlayer) internal (b_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package Y0;

public class b_2 {
    public static void d(long timeUs, z0.r_2 data, H_2[] outputs) {
    }
}
