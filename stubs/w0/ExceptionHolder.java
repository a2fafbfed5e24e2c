// Stand-in for media3's ParserException under the name w0.ExceptionHolder the merged class U0.HomeAdHolder checks for.
package w0;

import java.io.IOException;

public class ExceptionHolder extends IOException {
    public ExceptionHolder(String message) {
        super(message);
    }
}
