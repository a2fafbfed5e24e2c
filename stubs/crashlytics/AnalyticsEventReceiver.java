// Stand-in for a Firebase Crashlytics internal (its analytics event receiver; Crashlytics is not on the class path)
// under the name the merged class app.adapters.MultiCallbackAdapter implements.
package crashlytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void logEvent(Bundle params);
}
