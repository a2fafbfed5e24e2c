// Stand-in for a Media3 (VideoRendererEventListener) internal (B_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package W0;

public interface B_2 {
    default void onVideoSizeChanged(w0.e0 videoSize) {
    }
}
