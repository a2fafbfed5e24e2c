// Stand-in for an appcompat internal (AppCompatDelegateImpl's action-menu presenter callback owner; its members are
// package-private) under the name the merged class app.adapters.MultiCallbackAdapter uses: the window and the close
// of the action menu.
package compat;

import android.view.Window;
import androidx.appcompat.view.menu.MenuBuilder;

public class ActivityDelegate {
    public Window window;

    public void checkCloseActionMenu(MenuBuilder menu) {
        menu.close();
    }
}
