// Stand-in for a Firebase Crashlytics internal (SettingsJsonTransform, R8 name f7.e_2) that the merged class
// app.wrap.ObjectWrapper picks by settings version: d builds the settings from JSON at the provider's current time.
package f7;

import org.json.JSONException;
import org.json.JSONObject;

public interface e_2 {
    c_2 d(U1.e_2 timeProvider, JSONObject json) throws JSONException;
}
