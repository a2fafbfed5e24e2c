// Stand-in for media3's DashManifestStaleException under the name the merged class app.adapters.MultiCallbackAdapter
// records.
package dash;

import java.io.IOException;

public class StaleManifestException extends IOException {
}
