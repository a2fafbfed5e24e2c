// Stand-in for a Firebase components (LazySet) internal (o_2 as the merged code names it; the SDK is not on our
// class path): only the members the app's merged classes call, with plain bodies.
package R6;

public class o_2<T> {
    public final java.util.Set<r7.b_2<T>> a = java.util.concurrent.ConcurrentHashMap.newKeySet();
    public volatile java.util.Set<T> b;
}
