// Stand-in for media3's BinarySearchSeeker.TimestampSeeker under the name the merged class ads.nativead.NativeAdHolder
// (PS seeker) implements.
package app.media.extractor;

import java.io.IOException;

public interface TimestampSearcher {
    SearchResult obtainSeekPosition(DataReader input, long targetTimestamp) throws IOException;

    void flushBuffer();
}
