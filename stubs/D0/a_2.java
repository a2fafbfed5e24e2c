// Stand-in for a Media3 (a load task) internal (a_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package D0;

public class a_2 {
    public final SettableResult d = new SettableResult();
}
