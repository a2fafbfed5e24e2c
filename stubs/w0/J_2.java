// Stand-in for a Media3 (ExoPlayer) internal (J_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package w0;

public interface J_2 {
    default void onMediaMetadataChanged(A_2 mediaMetadata) {
    }

    default void onTrackSelectionParametersChanged(X_2 parameters) {
    }

    default void onCues(y0.c_2 cueGroup) {
    }

    default void onMetadata(C_2 metadata) {
    }
}
