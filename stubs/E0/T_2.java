// Stand-in for a Media3 (ExoPlayerImpl's analytics owner) internal (T_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package E0;

public class T_2 {
    public F0.h_2 c = new F0.h_2();
}
