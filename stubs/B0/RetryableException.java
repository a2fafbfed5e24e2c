// Stand-in for media3's DataSourceException (its error code; 2008 = position out of range) under the name
// B0.RetryableException the merged class U0.HomeAdHolder checks causes for.
package B0;

import java.io.IOException;

public class RetryableException extends IOException {
    public final int code;

    public RetryableException(int code) {
        this.code = code;
    }
}
