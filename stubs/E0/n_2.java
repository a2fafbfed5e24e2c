// Stand-in for a Media3 (ExoPlaybackException) internal (n_2 as the merged code names it), not served by any
// registry: only the members the app's merged classes call, with plain bodies.
package E0;

public class n_2 extends Exception {
}
