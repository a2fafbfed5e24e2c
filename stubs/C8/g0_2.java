// Stand-in for a Media3 (analytics event) internal (g0_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package C8;

public class g0_2 implements z0.k_2<Object> {
    public final F0.a_2 eventTime;
    public final E0.f_2 counters;
    public final int kind;

    public g0_2(F0.a_2 eventTime, E0.f_2 counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
