// Stand-in for media3's LoadEventInfo under the name the merged class app.adapters.MultiCallbackAdapter builds: the
// request of a first attempt, or the response headers and duration of a retry or finished load.
package source;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import upstream.ParsingLoadTask;

public class LoadEvent {
    public static final AtomicLong idSource = new AtomicLong();

    public final ParsingLoadTask.Spec dataSpec;
    public final Map<String, List<String>> responseHeaders;
    public final long loadDurationMs;

    public LoadEvent(ParsingLoadTask.Spec dataSpec) {
        this.dataSpec = dataSpec;
        this.responseHeaders = Collections.emptyMap();
        this.loadDurationMs = 0;
    }

    public LoadEvent(Map<String, List<String>> responseHeaders, long loadDurationMs) {
        this.dataSpec = null;
        this.responseHeaders = responseHeaders;
        this.loadDurationMs = loadDurationMs;
    }
}
