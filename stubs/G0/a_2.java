// Stand-in for a Media3 (AttachedSurfaceControl helper) internal (a_2 as the merged code names it; the served
// library keeps this internal, and the merged code reaches its R8 names): only the members the app's merged classes
// call, with plain bodies.
package G0;

public final class a_2 {
    public static void v(android.view.AttachedSurfaceControl control, android.view.SurfaceControl.Transaction transaction) {
        control.applyTransactionOnDraw(transaction);
    }
}
