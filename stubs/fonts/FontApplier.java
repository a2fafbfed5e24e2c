// Stand-in for an SDK internal font callback (a typeface to apply) under the name the merged class
// app.adapters.MultiCallbackAdapter implements.
package fonts;

import android.graphics.Typeface;

public interface FontApplier {
    void apply(Typeface typeface);
}
