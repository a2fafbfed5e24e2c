// Stand-in for an AndroidX Fragment (DefaultSpecialEffectsController) internal (f_2 as the merged code names it; the
// served library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged
// classes call, with plain bodies.
package o0;

public class f_2 extends U_2 {
    public f_2(android.view.ViewGroup container) {
        super(container);
    }
}
