// Stand-in for a Guava (ImmutableList) internal (k0_2 as the merged code names it; the served library keeps this
// internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with plain
// bodies.
package F6;

public class k0_2 extends java.util.ArrayList<Object> {
    public k0_2() {
    }

    public k0_2(java.util.Collection<?> items) {
        super(items);
    }
}
