// Stand-in for a Media3 (ListenerSet) internal under the name the merged code gives it (z0.Listeners; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package z0;

public class Listeners {
    private final java.util.concurrent.CopyOnWriteArraySet<Object> listeners = new java.util.concurrent.CopyOnWriteArraySet<>();

    public void add(Object listener) {
        listeners.add(listener);
    }

    /** Sends the event to every listener. */
    @SuppressWarnings("unchecked")
    public void e(int eventFlag, k_2<?> event) {
        for (Object listener : listeners) {
            ((k_2<Object>) event).invoke(listener);
        }
    }
}
