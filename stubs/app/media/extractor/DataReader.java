// Stand-in for media3's ExtractorInput as the merged class ads.nativead.NativeAdHolder (PS seeker) reads it.
package app.media.extractor;

import java.io.IOException;

public interface DataReader {
    long getPosition();

    long getLength();

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
