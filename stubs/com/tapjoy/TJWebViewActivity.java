// Stand-in for Tapjoy's TJWebViewActivity (the SDK is not on our class path): only the members the app's merged
// classes call, with plain bodies.
package com.tapjoy;

public class TJWebViewActivity extends android.app.Activity {
    public final Bridge g = new Bridge();

    /** Whether the activity handles the URL itself. */
    public boolean c(String url) {
        return false;
    }

    /** Reacts to a failed page load by closing. */
    public void b() {
        finish();
    }

    /** The page's JavaScript bridge. */
    public static class Bridge {
        public boolean ready;
        public final java.util.List<String> events = new java.util.ArrayList<>();

        public void b() {
            ready = true;
        }

        public void d(String event) {
            events.add(event);
        }
    }
}
