// Stand-in for ZXing's DataMatrix SymbolInfo (its data capacity; ZXing is not on the class path) under the name the
// merged class U0.HomeAdHolder reads.
package t8;

public class EncodingBuffer {
    public final int dataCapacity;

    public EncodingBuffer(int dataCapacity) {
        this.dataCapacity = dataCapacity;
    }
}
