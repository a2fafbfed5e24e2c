// Stand-in for a Glide internal (DefaultImageHeaderParser.Reader, private in Glide 4.16) under the R8 name the merged
// class app.wrap.ObjectWrapper implements: d = getUInt16, g = read, k = getUInt8, skip.
package A3;

import java.io.IOException;

public interface m_2 {
    int d() throws IOException;

    int g(int byteCount, byte[] buffer) throws IOException;

    short k() throws IOException;

    long skip(long count) throws IOException;
}
