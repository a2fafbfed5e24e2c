// Stand-in for a Media3 (VideoRendererEventListener) internal (B_2 as the merged code names it), not served by any
// registry: only the members the app's merged classes call, with plain bodies.
package W0;

public interface B_2 {
    default void onVideoSizeChanged(w0.e0 videoSize) {
    }
}
