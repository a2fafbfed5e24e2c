// Stand-in for media3's HttpDataSource.CleartextNotPermittedException (an HTTP failure never retried) under the name
// the merged class app.adapters.MultiCallbackAdapter checks for.
package datasource;

import java.io.IOException;

public class NetworkException extends IOException {
}
