// Stand-in for a Media3 (ListenerSet.Event) internal under the name the merged code gives it (app.util.Callback; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package app.util;

public interface Callback {
    void invoke(Object listener);
}
