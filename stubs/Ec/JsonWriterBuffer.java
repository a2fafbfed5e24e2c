// Stand-in for media3's LoadErrorHandlingPolicy.LoadErrorInfo (the error and its count) under the name the merged class
// U0.HomeAdHolder reads.
package Ec;

import java.io.IOException;

public class JsonWriterBuffer {
    public final IOException exception;
    public final int errorCount;

    public JsonWriterBuffer(IOException exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
