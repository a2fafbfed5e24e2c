// Stand-in for a Tapjoy SDK internal (a buffered reader over a source) under the name the merged class U0.HomeAdHolder
// hands to the protobuf reader.
package Wa;

public class BufferedSourceReader {
    public final BufferedSource source;

    public BufferedSourceReader(BufferedSource source) {
        this.source = source;
    }
}
