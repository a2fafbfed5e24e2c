// Stand-in for a Media3 (ExoPlayerImpl.ComponentListener) internal under the name the merged code gives it
// (render.PlayerListenerBridge; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package render;

public class PlayerListenerBridge {
    public Object playerHolder;
}
