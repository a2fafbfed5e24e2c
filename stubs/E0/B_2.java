// Stand-in for a Media3 (video size event) internal (B_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package E0;

public class B_2 implements z0.k_2<Object> {
    public final w0.e0 videoSize;

    public B_2(w0.e0 videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void invoke(Object listener) {
        if (listener instanceof W0.B_2) {
            ((W0.B_2) listener).onVideoSizeChanged(videoSize);
        }
    }
}
