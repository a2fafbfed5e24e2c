// Stand-in for media3's HttpDataSource.InvalidResponseCodeException (its status code) under the name the merged class
// U0.HomeAdHolder checks.
package B0;

import java.io.IOException;

public class HttpException extends IOException {
    public final int statusCode;

    public HttpException(int statusCode) {
        super("Response code: " + statusCode);
        this.statusCode = statusCode;
    }
}
