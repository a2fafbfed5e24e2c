// Stand-in for a Tapjoy SDK internal (a buffered protobuf message writer in front of a sink) under the name the merged
// class U0.HomeAdHolder uses: its buffer and closed flag.
package Wa;

import okio.Buffer;

public class MessageWriter {
    public final BufferedSinkWriter sink;
    public final Buffer buffer = new Buffer();
    public boolean closed;

    public MessageWriter(BufferedSinkWriter sink) {
        this.sink = sink;
    }
}
