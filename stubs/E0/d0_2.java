// Stand-in for a Media3 (a timeline change) internal (d0_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package E0;

public class d0_2 {
    public w0.S_2 a;
    public Q0.D_2 b;
    public long d;
}
