// Stand-in for a Tapjoy SDK internal (its text encoding) under the name the merged class
// app.adapters.MultiCallbackAdapter writes the id file with.
package app.support;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
