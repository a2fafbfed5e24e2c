// Stand-in for a Pangle (ByteDance) SDK internal (video cache file paths) under the name the merged class
// app.cache.AssetCache calls.
package app.files;

import java.io.File;

public final class PathHelper {
    private PathHelper() {
    }

    public static File getCacheFile(String directory, String key) {
        return new File(directory, key);
    }

    public static File getTempFile(String directory, String key) {
        return new File(directory, key + ".temp");
    }
}
