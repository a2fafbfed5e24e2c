// Stand-in for a Media3 (ListenerSet.Event) internal under the name the merged code gives it
// (listeners.ErrorListener; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package listeners;

public interface ErrorListener {
    void invoke(Object listener);
}
