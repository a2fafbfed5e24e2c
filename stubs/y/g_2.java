// Stand-in for a AndroidX Concurrent (AbstractResolvableFuture) internal (g_2 as the merged code names it), not
// served by any registry: only the members the app's merged classes call, with plain bodies.
package y;

public class g_2<V> {
    private V value;
    private Throwable failure;

    public boolean j(V value) {
        this.value = value;
        return true;
    }

    public boolean k(Throwable failure) {
        this.failure = failure;
        return true;
    }
}
