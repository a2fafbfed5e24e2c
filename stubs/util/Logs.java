// Stand-in for media3's Log utility under the name the merged class app.adapters.MultiCallbackAdapter calls.
package util;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
