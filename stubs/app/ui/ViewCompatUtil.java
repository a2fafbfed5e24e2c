// Stand-in for an AndroidX Core (ViewCompat) internal under the name the merged code gives it
// (app.ui.ViewCompatUtil; the served library keeps this internal, and the merged code reaches its R8 names): only
// the members the app's merged classes call, with plain bodies.
package app.ui;

public final class ViewCompatUtil {
    public static boolean isRtl(android.view.View view) {
        return view.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }
}
