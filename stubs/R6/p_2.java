// Stand-in for a Firebase components (OptionalProvider) internal (p_2 as the merged code names it; the SDK is not on
// our class path): only the members the app's merged classes call, with plain bodies.
package R6;

public class p_2<T> {
    /** The value b holds until a provider arrives. */
    public static final Object d = new Object();
    public DeferredHandler<T> a;
    public Object b = d;

    /** Told once when the provider arrives. */
    public interface DeferredHandler<T> {
        void e(r7.b_2<T> provider);
    }
}
