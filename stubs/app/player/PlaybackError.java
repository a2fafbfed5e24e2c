// Stand-in for a Media3 (VideoFrameProcessingException) internal under the name the merged code gives it
// (app.player.PlaybackError; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package app.player;

public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
