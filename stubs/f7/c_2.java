// Stand-in for a Firebase Crashlytics internal (its Settings, R8 name f7.c_2; Crashlytics is not on the class path) as
// the merged class app.wrap.ObjectWrapper returns it: the parsed settings JSON and its expiry.
package f7;

import org.json.JSONObject;

public class c_2 {
    public final JSONObject json;
    public final long expiresAtMillis;

    public c_2(JSONObject json, long expiresAtMillis) {
        this.json = json;
        this.expiresAtMillis = expiresAtMillis;
    }
}
