// Stand-in for a Media3 (ExoPlayer track selection) internal (n_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package T0;

public interface n_2 {
    F6.k0_2 a(int rendererIndex, w0.T_2 trackGroup, int[] support);
}
