// Stand-in for media3's Loader.Callback in the shape the merged class app.adapters.MultiCallbackAdapter implements (with
// onLoadStarted, which the served media3 1.4.1 lacks).
package upstream;

import java.io.IOException;
import retry.RetryConfig;

public interface LoadCallback {
    void onLoadStarted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount);

    void onLoadCompleted(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    RetryConfig onLoadError(LoadTask loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error,
            int errorCount);
}
