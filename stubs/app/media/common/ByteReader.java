// Stand-in for media3's ParsableByteArray as the merged class ads.nativead.NativeAdHolder (PS seeker) calls it (its
// reset(limit, data) order and limit property differ from the served media3 1.4.1 class): a byte window with a position.
package app.media.common;

public class ByteReader {
    private byte[] data = new byte[0];
    private int position;
    private int limit;

    public byte[] getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getLimit() {
        return limit;
    }

    /** A fresh window of the given size. */
    public void reset(int limit) {
        reset(limit, data.length < limit ? new byte[limit] : data);
    }

    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }
}
