// Stand-in for media3's BinarySearchSeeker.TimestampSearchResult under the name the merged class
// ads.nativead.NativeAdHolder (PS seeker) returns.
package app.media.extractor;

public class SearchResult {
    /** No timestamp in the window. */
    public static final SearchResult NONE = new SearchResult(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public SearchResult(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }
}
