// Stand-in for media3's Loader.UnexpectedLoaderException under the name the merged class
// app.adapters.MultiCallbackAdapter checks for.
package upstream;

import java.io.IOException;

public class UnexpectedLoadException extends IOException {
    public UnexpectedLoadException(Throwable cause) {
        super(cause);
    }
}
