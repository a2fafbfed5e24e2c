// Stand-in for ZXing's DataMatrix Encoder interface under the name the merged class U0.HomeAdHolder implements.
package t8;

public interface EncodingListener {
    void encode(EncodingCursor context);
}
