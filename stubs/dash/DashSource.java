// Stand-in for media3's DashMediaSource (media3-exoplayer-dash is not on the class path; the merged class
// app.adapters.MultiCallbackAdapter reads its private manifest-load state) with the members that callback uses.
package dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import manifest.Manifest;
import source.LoadEvent;
import upstream.ParsingLoadTask;

public class DashSource {
    public final Events manifestEvents = new Events();
    public final ErrorPolicy loadErrorPolicy = new ErrorPolicy();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshManifestRunnable = () -> { };
    public final Object manifestUriLock = new Object();
    public Manifest manifest;
    public Uri manifestUri;
    public IOException manifestFatalError;
    public boolean manifestLoadPending;
    public long manifestLoadStartTimestampMs;
    public long manifestLoadEndTimestampMs;
    public long expiredManifestPublishTimeUs = -9223372036854775807L;
    public long elapsedRealtimeOffsetMs = -9223372036854775807L;
    public int staleManifestReloadAttempts;
    public int firstPeriodId;

    public void onManifestLoadCanceled(ParsingLoadTask loadable, long loadDurationMs) {
    }

    public void processManifest(boolean scheduleRefresh) {
    }

    public void onUtcTimestampResolutionError(IOException error) {
        manifestFatalError = error;
    }

    public void resolveUtcTimingHttp(Manifest.UtcTiming timing, Object parser) {
        // Skips the HTTP timing load media3 starts and goes straight on, as if the time were
        // resolved.
        loadNtpTimeOffset();
    }

    public void loadNtpTimeOffset() {
        processManifest(true);
    }

    /** The manifest's load events (MediaSourceEventListener.EventDispatcher). */
    public static class Events {
        public void loadStarted(LoadEvent event, int dataType, int trackType, Object trackFormat, int selectionReason,
                Object selectionData, long startTimeUs, long endTimeUs, int retryCount) {
        }

        public void loadCompleted(LoadEvent event, int dataType, int trackType, Object trackFormat,
                int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
        }

        public void loadError(LoadEvent event, int dataType, IOException error, boolean wasCanceled) {
        }
    }

    /** The load error policy. */
    public static class ErrorPolicy {
        /**
         * Ignores the data type and always gives 3, where media3's default policy gives 6 for
         * progressive live media.
         */
        public int minimumRetryCount(int dataType) {
            return 3;
        }
    }
}
