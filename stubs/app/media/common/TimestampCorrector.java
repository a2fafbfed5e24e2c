// Stand-in for media3's TimestampAdjuster as the merged class ads.nativead.NativeAdHolder (PS seeker, kind 4) calls it:
// turns a 90 kHz MPEG timestamp into microseconds plus an offset.
package app.media.common;

public class TimestampCorrector {
    public long offsetUs;

    public TimestampCorrector(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long adjust(long pts90kHz) {
        return pts90kHz * 1_000_000L / 90_000L + offsetUs;
    }
}
