// Stand-in for an appcompat internal (AppCompatDelegateImpl, R8 name k.w_2; its members are private) as the merged
// class app.wrap.ObjectWrapper (its panel menu callback) uses it: L the panels, F has an action bar, Q destroyed,
// l_2 the window, p closes a panel's menu, r closes a panel.
package k;

import android.view.Window;

public class w_2 {
    public v_2[] L;
    public boolean F;
    public boolean Q;
    public Window l_2;

    public void p(int featureId, v_2 panel, Object menu) {
    }

    public void r(v_2 panel, boolean doCallback) {
    }
}
