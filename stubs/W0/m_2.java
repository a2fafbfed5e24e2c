// Stand-in for a Media3 (ExoPlayer) internal (m_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package W0;

public class m_2 {
    /** The listener's callback and the executor it is told on. */
    public Object h;
    public java.util.concurrent.Executor i = Runnable::run;
}
