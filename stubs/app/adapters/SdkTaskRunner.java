// Stand-in for two SDK runnables the merged class app.adapters.MultiCallbackAdapter posts under the name TaskRunner
// (the app's app.ui.TaskRunner has neither form): appcompat CascadingMenuPopup's delayed submenu open (kind 11) and
// the Google Play services measurement event-log task (owner, app id, name, params).
package app.adapters;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.g_2;

public class SdkTaskRunner implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object first;
    private final Object second;
    private final Object third;

    public SdkTaskRunner(int kind, Object owner, Object nextInfo, MenuItem item, MenuBuilder menu) {
        this.kind = kind;
        this.owner = owner;
        this.first = nextInfo;
        this.second = item;
        this.third = menu;
    }

    public SdkTaskRunner(Object owner, String appId, String name, Bundle params) {
        this.kind = -1;
        this.owner = owner;
        this.first = appId;
        this.second = name;
        this.third = params;
    }

    @Override
    public void run() {
        if (kind == 11) {
            // Close the next menu, then open the hovered item's submenu without closing this one.
            if (first != null) {
                ((g_2) first).b.close(false);
            }
            MenuItem item = (MenuItem) second;
            if (item.isEnabled() && item.hasSubMenu()) {
                ((MenuBuilder) third).performItemAction(item, 4);
            }
            return;
        }
        Log.d("FA", "Logging event " + second + " for app " + first + ": " + third);
    }
}
