// Stand-in for a Media3 (PlayerMessage) internal (h0_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package E0;

public class h0_2 {
    public Target a;
    public int c;
    public Object d;
    public boolean processed;

    /** Marks the message processed. */
    public void a(boolean processed) {
        this.processed = processed;
    }

    /** The message's receiver. */
    public interface Target {
        void b(int messageType, Object payload) throws E0.n_2;
    }
}
