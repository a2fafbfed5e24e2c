// Stand-in for a WorkManager (a cancelled future state) internal (a_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package G2;

public class a_2 {
}
