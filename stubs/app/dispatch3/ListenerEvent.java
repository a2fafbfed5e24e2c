// Stand-in for a Media3 (Player.Listener event) internal under the name the merged code gives it
// (app.dispatch3.ListenerEvent; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package app.dispatch3;

public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
