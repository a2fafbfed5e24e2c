// Stand-in for appcompat's MenuBuilder as the merged class app.wrap.ObjectWrapper (AppCompatDelegateImpl's panel menu
// callback) sees it under the R8 name n_2: a MenuBuilder whose k() is the root menu.
package androidx.appcompat.view.menu;

import android.content.Context;

public class n_2 extends MenuBuilder {
    public n_2(Context context) {
        super(context);
    }

    public n_2 k() {
        MenuBuilder root = getRootMenu();
        return root instanceof n_2 ? (n_2) root : this;
    }
}
