// Stand-in for a AppCompat (ToolbarActionBar) internal under the name the merged code gives it
// (app.appbar.MenuPresenterHost): only the members the app's merged classes call, with plain bodies.
package app.appbar;

public class MenuPresenterHost {
    public androidx.appcompat.widget.Toolbar toolbar;
    public android.view.Window.Callback windowCallback;
}
