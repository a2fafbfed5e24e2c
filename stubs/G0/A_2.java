// Stand-in for a Media3 (a video renderer) internal (A_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package G0;

public class A_2 {
    public Dispatcher E0_3 = new Dispatcher();

    /** The renderer's event dispatcher. */
    public static class Dispatcher {
        public android.os.Handler b;
    }
}
