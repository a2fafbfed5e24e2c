// Stand-in for an AppCompat (ToolbarActionBar) internal under the name the merged code gives it
// (app.appbar.MenuPresenterHost; the served library keeps this internal, and the merged code reaches its R8 names):
// only the members the app's merged classes call, with plain bodies.
package app.appbar;

public class MenuPresenterHost {
    public androidx.appcompat.widget.Toolbar toolbar;
    public android.view.Window.Callback windowCallback;
}
