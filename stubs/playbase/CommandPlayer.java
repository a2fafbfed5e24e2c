// Stand-in for a Media3 (ExoPlayer) internal under the name the merged code gives it (playbase.CommandPlayer; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package playbase;

public class CommandPlayer implements playback.PlayerHandle {
    /** Whether the player offers the command (Player.COMMAND_*); the stand-in player offers none. */
    public boolean isCommandAvailable(int command) {
        return false;
    }
}
