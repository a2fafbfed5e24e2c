// Stand-in for a Tapjoy SDK internal (its Okio-like source over a stream, with a timeout) under the name the merged
// class U0.HomeAdHolder reads an event from.
package Wa;

import java.io.InputStream;

public class BufferedSource {
    public final InputStream in;
    public final Object timeout;

    public BufferedSource(InputStream in, Object timeout) {
        this.in = in;
        this.timeout = timeout;
    }
}
