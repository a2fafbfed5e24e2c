// Stand-in for a Tapjoy SDK internal (one cache directory's files and its file limit) under the name the merged class
// app.cache.AssetCache (trimCache) uses.
package app.evict;

import java.io.File;

public class FileGroup {
    public final File[] files;
    public final int maxCount;

    public FileGroup(File[] files, int maxCount) {
        this.files = files;
        this.maxCount = maxCount;
    }
}
