// Stand-in for Google Play services measurement's OnEventListener (play-services-measurement is not on the class path)
// under the name the merged class app.adapters.MultiCallbackAdapter implements.
package app.measurement.tasks;

import android.os.Bundle;

public interface AppEventListener {
    void onEvent(String appId, String name, Bundle params);
}
