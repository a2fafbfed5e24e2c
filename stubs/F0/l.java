// Stand-in for a Media3 (ExoPlayer) internal (l as the merged code names it; the served library keeps this internal,
// and the merged code reaches its R8 names): only the members the app's merged classes call, with plain bodies.
package F0;

public class l {
    public w0.F_2 o;
    public Object w;
    public int y;
    public int z;
    public android.media.metrics.PlaybackSession d;
}
