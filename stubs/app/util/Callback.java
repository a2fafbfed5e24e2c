// Stand-in for a Media3 (ListenerSet.Event) internal under the name the merged code gives it (app.util.Callback):
// only the members the app's merged classes call, with plain bodies.
package app.util;

public interface Callback {
    void invoke(Object listener);
}
