// Stand-in for a media3 Util constant under the name the merged class ads.nativead.NativeAdHolder uses.
package app.media.common;

public final class MediaUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private MediaUtil() {
    }
}
