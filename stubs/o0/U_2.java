// Stand-in for a AndroidX Fragment (SpecialEffectsController) internal (U_2 as the merged code names it), not served
// by any registry: only the members the app's merged classes call, with plain bodies.
package o0;

public class U_2 {
    public final android.view.ViewGroup a;

    public U_2(android.view.ViewGroup container) {
        this.a = container;
    }
}
