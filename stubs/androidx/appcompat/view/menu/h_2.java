// Stand-in for an appcompat internal (CascadingMenuPopup, package-private members, R8 name h_2) as the merged class
// app.adapters.MultiCallbackAdapter (its hover listener) uses it: g the submenu handler, i the menus showing.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final Handler g = new Handler(Looper.getMainLooper());
    public final List<g_2> i = new ArrayList<>();
}
