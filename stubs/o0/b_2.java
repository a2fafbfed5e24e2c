// Stand-in for a AndroidX Fragment (AnimationInfo) internal (b_2 as the merged code names it), not served by any
// registry: only the members the app's merged classes call, with plain bodies.
package o0;

public class b_2 extends Wa.O1_2 {
}
