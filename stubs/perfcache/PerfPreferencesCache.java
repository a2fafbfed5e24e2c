// Stand-in for a Firebase Performance (DeviceCacheManager) internal under the name the merged code gives it
// (perfcache.PerfPreferencesCache; the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package perfcache;

public class PerfPreferencesCache {
    public android.content.SharedPreferences sharedPreferences;
}
