// Stand-in for a Media3 (a loader's state) internal (N_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package D0;

public class N_2 {
    /** The executor results are delivered on. */
    public java.util.concurrent.Executor f = Runnable::run;
    public final Listeners d = new Listeners();

    /** The listeners, by registration. */
    public static class Listeners {
        public final java.util.concurrent.CopyOnWriteArraySet<W0.m_2> j = new java.util.concurrent.CopyOnWriteArraySet<>();
    }
}
