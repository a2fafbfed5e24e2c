// Stand-in for a Tapjoy SDK internal (quiet stream close) under the name the merged class
// app.adapters.MultiCallbackAdapter calls.
package app.support;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}
