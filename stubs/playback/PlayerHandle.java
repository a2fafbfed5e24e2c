// Stand-in for a Media3 (ExoPlayer) internal under the name the merged code gives it (playback.PlayerHandle): only
// the members the app's merged classes call, with plain bodies.
package playback;

public interface PlayerHandle {
}
