// Stand-in for a Glide internal (DefaultImageHeaderParser.Reader, private in Glide 4.16) under the name the merged
// class app.adapters.MultiCallbackAdapter implements for a ByteBuffer.
package app.adapters;

import java.io.IOException;

public interface TrackerConfig {
    int getUInt16() throws IOException;

    short getUInt8() throws IOException;

    long skip(long byteCount) throws IOException;

    int read(int length, byte[] target) throws IOException;
}
