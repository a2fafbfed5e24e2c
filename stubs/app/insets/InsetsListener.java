// Stand-in for androidx.core's OnApplyWindowInsetsListener over app.insets.WindowInsetsWrapper, the interface the
// merged class ads.nativead.NativeAdHolder implements for ViewPager.
package app.insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
