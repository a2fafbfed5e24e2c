// Stand-in for a Media3 (ListenerSet.ListenerHolder) internal under the name the merged code gives it
// (listeners.ListenerEntry; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package listeners;

public class ListenerEntry {
    public Object listener;
    public boolean released;
    public boolean iterationPending;
    /** The events of the current iteration. */
    public final java.util.Set<Integer> flags = new java.util.HashSet<>();
}
