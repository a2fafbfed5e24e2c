// Stand-in for a Tapjoy SDK internal (its Okio-like sink over a stream, with a timeout) under the name the merged class
// U0.HomeAdHolder writes an encoded event to.
package Wa;

import java.io.IOException;
import java.io.OutputStream;
import okio.Buffer;

public class BufferedSinkWriter {
    private final OutputStream out;
    public final Object timeout;

    public BufferedSinkWriter(OutputStream out, Object timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    public void write(Buffer buffer, long byteCount) throws IOException {
        buffer.copyTo(out, 0, byteCount);
        buffer.skip(byteCount);
        out.flush();
    }
}
