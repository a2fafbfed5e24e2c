// Stand-in for media3's Loader.LoadErrorAction under the name the merged class app.adapters.MultiCallbackAdapter
// returns: type 0/1 retry (after the delay), 2 do not retry, 3 fatal.
package retry;

public class RetryConfig {
    public final int type;
    public final long retryDelayMillis;
    public final boolean resetErrorCount;

    public RetryConfig(int type, long retryDelayMillis, boolean resetErrorCount) {
        this.type = type;
        this.retryDelayMillis = retryDelayMillis;
        this.resetErrorCount = resetErrorCount;
    }

    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
