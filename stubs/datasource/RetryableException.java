// Stand-in for media3's DataSourceException (with its error code reason; 2008 = position out of range) under the name
// the merged class app.adapters.MultiCallbackAdapter checks causes for.
package datasource;

import java.io.IOException;

public class RetryableException extends IOException {
    public static final int DEFAULT_REASON = 2000;

    public final int reason;

    public RetryableException(int reason) {
        this.reason = reason;
    }
}
