// Stand-in for a Firebase Crashlytics internal (the default SettingsJsonTransform, R8 name U1.l as the merged class
// app.wrap.ObjectWrapper builds it): settings that expire an hour from now.
package U1;

import org.json.JSONObject;

public class l implements f7.e_2 {
    @Override
    public f7.c_2 d(e_2 timeProvider, JSONObject json) {
        long now = timeProvider != null ? timeProvider.a() : System.currentTimeMillis();
        return new f7.c_2(json, now + 3_600_000L);
    }
}
