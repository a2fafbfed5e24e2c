// Stand-in for a Media3 (a seek result) internal (s_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package z0;

public class s_2 {
    public long a;
    public Object b;
}
