// Stand-in for a AndroidX Core (ViewCompat) internal under the name the merged code gives it
// (app.ui.ViewCompatUtil): only the members the app's merged classes call, with plain bodies.
package app.ui;

public final class ViewCompatUtil {
    public static boolean isRtl(android.view.View view) {
        return view.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }
}
