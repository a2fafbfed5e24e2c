// Stand-in for a Tapjoy SDK internal (the counters of shown placements, R8 name Va.n_2) that the merged class
// app.wrap.ObjectWrapper decrements when a placement closes.
package Va;

public final class n_2 {
    public static int b;
    public static int c;

    private n_2() {
    }

    /** Called after the shown count changes. */
    public static void d() {
    }
}
