// Stand-in for a Facebook SDK internal (e_2 as the merged code names it; the served library keeps this internal, and
// the merged code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package I4;

public class e_2 {
    public String a;
    public String c;
    public int d;
}
