// Stand-in for a media3 internal (PsBinarySearchSeeker's start-code peek) under the name the merged class
// ads.nativead.NativeAdHolder calls: the big-endian int at a position.
package app.media.ps;

public final class PsSeekHelper {
    private PsSeekHelper() {
    }

    public static int peekIntAtPosition(int position, byte[] data) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}
