// Stand-in for a Guava (ImmutableList holder) internal (L_2 as the merged code names it; the served library keeps
// this internal, and the merged code reaches its R8 names): only the members the app's merged classes call, with
// plain bodies.
package F6;

public class L_2 {
    private final F6.k0_2 items = new F6.k0_2();

    public F6.k0_2 g() {
        return items;
    }
}
