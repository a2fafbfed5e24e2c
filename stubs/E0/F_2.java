// Stand-in for a Media3 (ExoPlayer) internal (F_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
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

    /** The current timeline. */
    public Object M() {
        return timeline;
    }

    public Object timeline;

    /** Pending updates and their pending discontinuity. */
    public int J;
    public int K;
    public boolean L;
    public PlaybackInfo i0 = new PlaybackInfo();
    public int j0;
    public long k0;
    public final java.util.List<Object> q = new java.util.ArrayList<>();
    public final w0.P_2 p = new w0.P_2();
    /** How often the playback info was updated. */
    public int infoUpdates;

    /** Applies the new playback info. */
    public void r0(d0_2 change, int reason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs, int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        infoUpdates++;
    }
}
