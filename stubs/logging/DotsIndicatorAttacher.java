// Stand-in for a Tapjoy SDK internal (TapjoyLog) under the name the merged class app.adapters.MultiCallbackAdapter
// logs through: logs to android.util.Log.
package logging;

import android.util.Log;

public final class DotsIndicatorAttacher {
    private DotsIndicatorAttacher() {
    }

    public static void log(String tag, String message, int level) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), tag, String.valueOf(message));
    }
}
