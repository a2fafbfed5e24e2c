// Stand-in for SDK internal callbacks (load, configure, and Material's ViewUtils.OnApplyWindowInsetsListener with the
// view's relative padding) under the name the merged class U0.HomeAdHolder implements.
package V;

import android.view.View;

public interface BannerLoader {
    void load();

    void configure();

    WindowInsetsCompat2 onApplyWindowInsets(View view, WindowInsetsCompat2 insets, U0.RetryPolicy padding);
}
