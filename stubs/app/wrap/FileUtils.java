// Stand-in for a Tapjoy SDK internal (TapjoyUtil.deleteFileOrDirectory) under the name the merged class
// app.cache.AssetCache calls.
package app.wrap;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static void deleteFileOrDirectory(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDirectory(child);
            }
        }
        file.delete();
    }
}
