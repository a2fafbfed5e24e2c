// Stand-in for an AndroidX Fragment (AnimationInfo) internal (b_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package o0;

public class b_2 extends Wa.O1_2 {
}
