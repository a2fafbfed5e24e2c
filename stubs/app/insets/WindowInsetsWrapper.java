// Stand-in for androidx.core's WindowInsetsCompat as the merged class ads.nativead.NativeAdHolder (the ViewPager insets
// listener) reads it, through its private impl; wraps the real WindowInsetsCompat.
package app.insets;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper {
    public final WindowInsetsCompat insets;
    public final Impl impl;

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new Impl(insets);
    }

    public int insetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int insetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int insetRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int insetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsetsWrapper replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsWrapper(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }

    /** WindowInsetsCompat's implementation part. */
    public static class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public boolean isConsumed() {
            return insets.isConsumed();
        }
    }
}
