// Stand-in for a library-internal list source under the name the merged class ads.nativead.NativeAdHolder (kind 1)
// uses: something that can be copied into a list.
package app.collections;

import java.util.List;

public interface SourceList {
    List<Object> toList();
}
