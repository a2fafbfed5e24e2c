// Stand-in for a Firebase Crashlytics internal (SettingsV3JsonTransform, R8 name Ua.a_2 as the merged class
// app.wrap.ObjectWrapper builds it): the cache duration comes from the JSON (seconds, default one hour).
package Ua;

import org.json.JSONObject;

public class a_2 implements f7.e_2 {
    @Override
    public f7.c_2 d(U1.e_2 timeProvider, JSONObject json) {
        long now = timeProvider != null ? timeProvider.a() : System.currentTimeMillis();
        return new f7.c_2(json, now + json.optLong("cache_duration", 3600L) * 1000L);
    }
}
