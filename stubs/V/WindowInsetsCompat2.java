// Stand-in for androidx.core's WindowInsetsCompat as the merged class U0.HomeAdHolder (Material's relative-padding
// insets listener) reads it: the system window insets.
package V;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsCompat2 {
    public final WindowInsetsCompat insets;

    public WindowInsetsCompat2(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int getBottomInset() {
        return insets.getSystemWindowInsetBottom();
    }

    public int getLeftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getRightInset() {
        return insets.getSystemWindowInsetRight();
    }
}
