// Stand-in for media3's LoadErrorHandlingPolicy.FallbackSelection (type and exclusion duration) under the name the
// merged class U0.HomeAdHolder returns.
package G1;

public class RetryConfig {
    public final int type;
    public final long exclusionDurationMs;

    public RetryConfig(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
