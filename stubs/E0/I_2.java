// Stand-in for a Media3 (PlaybackInfoUpdate) internal (I_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package E0;

public class I_2 {
    public int a;
    public boolean c;
    public int d;
    public Object e;
}
