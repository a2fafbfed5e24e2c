// Stand-in for Firebase's AnalyticsConnectorImpl (firebase-analytics connector is not on the class path) under the name
// the merged class app.adapters.MultiCallbackAdapter logs Crashlytics breadcrumb events through.
package analytics;

import android.os.Bundle;
import android.util.Log;

public class AnalyticsConnectorImpl {
    public void logEvent(String origin, String name, Bundle params) {
        Log.d("FA", origin + " event " + name + ": " + params);
    }
}
