// Stand-in for an SDK internal font callback (a typeface to apply) under the name the merged class (package
// "fonts" would clash with the fonts/ assets Robolectric's native graphics read from the class path)
// app.adapters.MultiCallbackAdapter implements.
package app.fonts;

import android.graphics.Typeface;

public interface FontApplier {
    void apply(Typeface typeface);
}
