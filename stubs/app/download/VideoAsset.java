// Stand-in for a Pangle (ByteDance) SDK internal (a preloaded video's cache location; the SDK is not served) as the
// merged class app.cache.AssetCache reads it through the R8 names eV (cache directory) and uQ (file key).
package app.download;

public class VideoAsset {
    public final String directory;
    public final String key;

    public VideoAsset(String directory, String key) {
        this.directory = directory;
        this.key = key;
    }

    public String eV() {
        return directory;
    }

    public String uQ() {
        return key;
    }
}
