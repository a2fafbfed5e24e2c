// Stand-in for a view-binding-like SDK interface (R8 name o2.a_2) that the merged class app.wrap.ObjectWrapper
// implements: the root view of a layout.
package o2;

import android.view.View;

public interface a_2 {
    View getRoot();
}
