// Stand-in for a Media3 (an empty surface transaction) internal under the name the merged code gives it
// (app.dispatch3.ViewVisibilityAction; the served library keeps this internal, and the merged code reaches its R8
// names): only the members the app's merged classes call, with plain bodies.
package app.dispatch3;

public final class ViewVisibilityAction {
    public static android.view.SurfaceControl.Transaction l() {
        return new android.view.SurfaceControl.Transaction();
    }
}
