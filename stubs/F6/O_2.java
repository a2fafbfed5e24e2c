// Stand-in for a Guava (ImmutableList and its builder) internal (O_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package F6;

public class O_2 {
    private final java.util.ArrayList<Object> items = new java.util.ArrayList<>();

    /** A new builder. */
    public static O_2 k() {
        return new O_2();
    }

    /** A copy of the items. */
    public static O_2 l(java.util.Collection<?> items) {
        O_2 copy = new O_2();
        copy.items.addAll(items);
        return copy;
    }

    public O_2 a(Object item) {
        items.add(item);
        return this;
    }

    /** The list built so far. */
    public k0_2 g() {
        return new k0_2(items);
    }
}
