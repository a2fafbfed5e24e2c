// Stand-in for a Media3 (FlagSet) internal under the name the merged code gives it (app.media.PlayerEvents; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package app.media;

public class PlayerEvents {
    public final android.util.SparseBooleanArray flags;

    public PlayerEvents(android.util.SparseBooleanArray flags) {
        this.flags = flags;
    }
}
