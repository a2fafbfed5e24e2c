// Stand-in for an AndroidX Concurrent (AbstractResolvableFuture) internal (g_2 as the merged code names it; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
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
