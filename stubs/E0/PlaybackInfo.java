// Stand-in for a Media3 (PlaybackInfo) internal under the name the merged code gives it (E0.PlaybackInfo; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package E0;

public class PlaybackInfo {
    public w0.S_2 a = new w0.S_2();
    public Q0.D_2 b;
    public long s;
}
