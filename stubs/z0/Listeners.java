// Stand-in for a Media3 (ListenerSet) internal (Listeners as the merged code names it), not served by any registry:
// only the members the app's merged classes call, with plain bodies.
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
