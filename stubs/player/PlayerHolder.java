// Stand-in for a Media3 (player holder) internal under the name the merged code gives it (player.PlayerHolder; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package player;

public class PlayerHolder {
    public PlayerCore player = new PlayerCore();
}
