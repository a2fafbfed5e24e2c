// Stand-in for a Lottie internal (com.airbnb.lottie.utils.Logger, restricted in Lottie 6.4) under the name the merged
// class app.cache.AssetCache calls.
package app.logging;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
