// Stand-in for an AndroidX Core (WindowInsetsCompat) internal (E0_2 as the merged code names it; the served library
// keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes call,
// with plain bodies.
package V;

public class E0_2 {
    public final B0_2 a;

    public E0_2(B0_2 impl) {
        this.a = impl;
    }

    /** The system window inset at the bottom. */
    public int a() {
        return a.f(519).bottom;
    }
}
