// Stand-in for media3's Util.binarySearchCeil (stayInBounds false) under the name the merged class app.cache.AssetCache
// (TTML subtitle) calls: the index of the first value at or above the key (after it unless inclusive).
package app.media;

import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static int searchCeil(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            return ~index;
        }
        while (++index < array.length && array[index] == value) {
        }
        if (inclusive) {
            index--;
        }
        return index;
    }
}
