// Stand-in for a Media3 (Player.Listener) internal under the name the merged code gives it
// (app.player.PlayerListener; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package app.player;

public interface PlayerListener {
    default void onPlayerError(app.billing.PlaybackErrorInfo error) {
    }

    default void onRenderedFirstFrame() {
    }
}
