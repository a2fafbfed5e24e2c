// Stand-in for an appcompat internal (AppCompatTextHelper's font callback target; members package-private) under the
// name the merged class app.adapters.MultiCallbackAdapter uses: apply a typeface and recalculate the layout.
package textlayout;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextHelper {
    public final TextView view;

    public TextHelper(TextView view) {
        this.view = view;
    }

    public boolean setTypefaceInternal(Typeface typeface) {
        if (typeface == null || typeface == view.getTypeface()) {
            return false;
        }
        view.setTypeface(typeface);
        return true;
    }

    public void recalculate(boolean force) {
        view.requestLayout();
    }
}
