// Stand-in for androidx.core's ViewCompat insets calls over app.insets.WindowInsetsWrapper, as the merged class
// ads.nativead.NativeAdHolder calls them; delegates to ViewCompat.
package app.insets;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class ViewInsets {
    private ViewInsets() {
    }

    public static WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(ViewCompat.onApplyWindowInsets(view, insets.insets));
    }

    public static WindowInsetsWrapper dispatchApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(ViewCompat.dispatchApplyWindowInsets(view, insets.insets));
    }
}
