// Stand-in for media3's Loader constants under the name the merged class app.adapters.MultiCallbackAdapter reads.
package upstream;

import retry.RetryConfig;

public final class LoadRunner {
    public static final RetryConfig NO_RETRY = new RetryConfig(2, -9223372036854775807L, false);

    private LoadRunner() {
    }
}
