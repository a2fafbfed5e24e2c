// Stand-in for an AndroidX Fragment (SpecialEffectsController) internal (U_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package o0;

public class U_2 {
    public final android.view.ViewGroup a;

    public U_2(android.view.ViewGroup container) {
        this.a = container;
    }
}
