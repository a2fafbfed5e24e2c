// Stand-in for media3's ParsingLoadable as the merged class app.adapters.MultiCallbackAdapter (DASH manifest load
// callback) reads it: task id, request spec, data source stats, data type and parsed result.
package upstream;

import android.net.Uri;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ParsingLoadTask implements LoadTask {
    public final long loadTaskId;
    public final Spec dataSpec;
    public final Source dataSource = new Source();
    public final int type;
    public Object result;

    public ParsingLoadTask(long loadTaskId, Uri uri, int type) {
        this.loadTaskId = loadTaskId;
        this.dataSpec = new Spec(uri);
        this.type = type;
    }

    /** The request (media3 DataSpec). */
    public static class Spec {
        public final Uri uri;

        public Spec(Uri uri) {
            this.uri = uri;
        }
    }

    /** What the data source saw (media3 StatsDataSource). */
    public static class Source {
        public Uri lastOpenedUri;
        public Map<String, List<String>> lastResponseHeaders = Collections.emptyMap();
    }
}
