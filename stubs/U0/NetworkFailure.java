// Stand-in for media3's Loader.UnexpectedLoaderException in the package of U0.HomeAdHolder (no import names it there).
package U0;

import java.io.IOException;

public class NetworkFailure extends IOException {
    public NetworkFailure(Throwable cause) {
        super(cause);
    }
}
