// Stand-in for a Media3 (ExoPlayer) internal (w_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package A0;

public interface w_2 {
    void b(long timeUs, z0.r_2 data);
}
