// Stand-in for a Glide internal (DefaultImageHeaderParser.Reader.EndOfFileException) under the name the merged class
// app.adapters.MultiCallbackAdapter throws at the end of its ByteBuffer.
package app.adapters;

import java.io.IOException;

public class AdTimestamps extends IOException {
    public AdTimestamps() {
        super("Unexpectedly reached end of a file");
    }
}
