// Stand-in for an appcompat internal (CascadingMenuPopup.CascadingMenuInfo, package-private, R8 name g_2) as the merged
// class app.adapters.MultiCallbackAdapter reads it: b the menu shown.
package androidx.appcompat.view.menu;

public class g_2 {
    public final MenuBuilder b;

    public g_2(MenuBuilder menu) {
        this.b = menu;
    }
}
