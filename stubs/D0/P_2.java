// Stand-in for a Media3 (a delivered seek result) internal (P_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package D0;

public class P_2 implements Runnable {
    public final SettableResult future;
    public final long durationUs;
    public final Object payload;

    public P_2(SettableResult future, long durationUs, Object payload) {
        this.future = future;
        this.durationUs = durationUs;
        this.payload = payload;
    }

    @Override
    public void run() {
        future.a(payload);
    }
}
