// Stand-in for a Media3 (ExoPlayerImpl) internal (F_2 as the merged code names it), not served by any registry: only
// the members the app's merged classes call, with plain bodies.
package E0;

public class F_2 {
    public w0.A_2 Q;
    /** The current video size. */
    public w0.e0 g0;
    /** The player's listeners. */
    public final z0.Listeners n = new z0.Listeners();
    /** The analytics collector. */
    public F0.h_2 t = new F0.h_2();
    /** The surface the video goes to. */
    public android.view.Surface surface;

    /** Sets the video output surface. */
    public void k0(android.view.Surface surface) {
        this.surface = surface;
    }
}
