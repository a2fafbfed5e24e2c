// Stand-in for a Tapjoy SDK internal (TapjoyLog) under the name the merged class app.cache.AssetCache calls: logs to
// android.util.Log.
package app.log;

import android.util.Log;

public final class DotsIndicatorAttacher {
    private DotsIndicatorAttacher() {
    }

    public static void log(String tag, String message, int level) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
