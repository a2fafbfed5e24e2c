// Stand-in for a Media3 (PlaybackInfo) internal (PlaybackInfo as the merged code names it), not served by any
// registry: only the members the app's merged classes call, with plain bodies.
package E0;

public class PlaybackInfo {
    public w0.S_2 a = new w0.S_2();
    public Q0.D_2 b;
    public long s;
}
