// Stand-in for a Media3 (HLS playlist holder) internal (q_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package K0;

public class q_2 {
    public Holder c = new Holder();

    /** The holder's target. */
    public static class Holder {
        public Object b;
    }
}
