// Stand-in for media3's HttpDataSource.CleartextNotPermittedException under the name B0.NetworkException the merged
// class U0.HomeAdHolder checks for.
package B0;

import java.io.IOException;

public class NetworkException extends IOException {
}
