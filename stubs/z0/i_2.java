// Stand-in for a Media3 (a loader error) internal (i_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package z0;

public class i_2 extends Exception {
}
