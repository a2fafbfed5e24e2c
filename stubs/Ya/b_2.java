// Stand-in for a Tapjoy SDK internal (TapjoyLog, R8 name Ya.b_2; Tapjoy is not served) that the merged class
// app.wrap.ObjectWrapper logs through.
package Ya;

import android.util.Log;

public final class b_2 {
    private b_2() {
    }

    public static void a(String tag, String message, int level) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), tag, String.valueOf(message));
    }
}
