// Stand-in for a Tapjoy SDK internal (Wire's ProtoReader) under the name the merged class U0.HomeAdHolder reads an
// event with.
package Wa;

public class ProtoReader {
    public final BufferedSourceReader source;

    public ProtoReader(BufferedSourceReader source) {
        this.source = source;
    }
}
