// Stand-in for a AndroidX Fragment (DefaultSpecialEffectsController) internal (f_2 as the merged code names it), not
// served by any registry: only the members the app's merged classes call, with plain bodies.
package o0;

public class f_2 extends U_2 {
    public f_2(android.view.ViewGroup container) {
        super(container);
    }
}
