// Stand-in for an androidx.core internal (WindowInsetsControllerCompat's API-30 implementation, R8 name V.C_2) that
// the merged class app.wrap.ObjectWrapper builds for a view.
package V;

import android.view.View;

public class C_2 {
    public View b;

    public C_2(View view) {
        this.b = view;
    }
}
