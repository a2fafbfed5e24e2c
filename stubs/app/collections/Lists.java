// Stand-in for a library-internal list helper under the name the merged class ads.nativead.NativeAdHolder (kind 1)
// uses: an immutable copy of a source list.
package app.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List<Object> from(SourceList source) {
        return Collections.unmodifiableList(new ArrayList<>(source.toList()));
    }
}
