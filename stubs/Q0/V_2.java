// Stand-in for a Media3 (ExoPlayer) internal (V_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package Q0;

public class V_2 {
    public void E(Y0.B_2 value) {
    }
}
