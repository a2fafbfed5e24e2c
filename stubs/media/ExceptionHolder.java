// Stand-in for media3's ParserException under the name the merged class app.adapters.MultiCallbackAdapter checks for.
package media;

import java.io.IOException;

public class ExceptionHolder extends IOException {
    public ExceptionHolder(String message) {
        super(message);
    }
}
