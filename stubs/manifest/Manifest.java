// Stand-in for media3's DashManifest (media3-exoplayer-dash is not on the class path) as the merged class
// app.adapters.MultiCallbackAdapter reads it: periods, dynamic flag, publish time, location and UTC timing.
package manifest;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

public class Manifest {
    public final List<Period> periods = new ArrayList<>();
    public boolean dynamic;
    public long publishTimeMs;
    public Uri location;
    public UtcTiming utcTiming;

    public Period getPeriod(int index) {
        return periods.get(index);
    }

    /** One period of the presentation. */
    public static class Period {
        public final long startMs;

        public Period(long startMs) {
            this.startMs = startMs;
        }
    }

    /** The manifest's UTCTiming element. */
    public static class UtcTiming {
        public final String schemeIdUri;
        public final String value;

        public UtcTiming(String schemeIdUri, String value) {
            this.schemeIdUri = schemeIdUri;
            this.value = value;
        }
    }
}
