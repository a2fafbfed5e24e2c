// Stand-in for a Tapjoy (TJAdUnit) internal under the name the merged code gives it (app.wrap.AdUnit; the SDK is not
// on our class path): only the members the app's merged classes call, with plain bodies.
package app.wrap;

public class AdUnit {
    public AdController adController;
    public AdActivity activity;
    public boolean pageFinished;
    public boolean displayPending;
    public android.widget.VideoView videoView;
    public boolean videoPlaying;
    public boolean videoFailed;
    public VideoListener loadUseCase;
    public android.view.View rootView;
    public android.webkit.WebView webView;

    /** The ad's JavaScript bridge. */
    public static class AdController {
        public boolean volumeListenerAttached;
        public AdLoadCallback adLoadCallback;
        /** Events sent to the ad's page, and whether it was told it is ready. */
        public final java.util.List<String> events = new java.util.ArrayList<>();
        public boolean ready;

        public void sendEvent(String event) {
            events.add(event);
        }

        public void notifyReady() {
            ready = true;
        }
    }

    /** The web view of the ad's load callback. */
    public static class AdLoadCallback {
        public android.webkit.WebView webView;
    }

    /** The ad's activity. */
    public static class AdActivity extends android.app.Activity {
        /** Closes the ad after a load failure. */
        public void b() {
            finish();
        }
    }

    /** Hears video errors. */
    public interface VideoListener {
        void onVideoError(String message);
    }
}
