// Stand-in for a media3 internal (PsDurationReader.readScrValueFromPack) under the name the merged class
// ads.nativead.NativeAdHolder calls: the system clock reference of a pack header, without moving the position.
package app.media.ps;

import app.media.common.ByteReader;

public final class PsScrReader {
    private static final long TIME_UNSET = -9223372036854775807L;

    private PsScrReader() {
    }

    public static long readScrValue(ByteReader buffer) {
        if (buffer.bytesLeft() < 9) {
            return TIME_UNSET;
        }
        byte[] s = new byte[9];
        System.arraycopy(buffer.getData(), buffer.getPosition(), s, 0, 9);
        if ((s[0] & 0xC4) != 0x44 || (s[2] & 0x04) != 0x04 || (s[4] & 0x04) != 0x04
                || (s[5] & 0x01) != 0x01 || (s[8] & 0x03) != 0x03) {
            return TIME_UNSET;
        }
        return (((long) s[0] & 0x38) >> 3) << 30 | ((long) s[0] & 0x03) << 28 | ((long) s[1] & 0xFF) << 20
                | (((long) s[2] & 0xF8) >> 3) << 15 | ((long) s[2] & 0x03) << 13 | ((long) s[3] & 0xFF) << 5
                | ((long) s[4] & 0xF8) >> 3;
    }
}
