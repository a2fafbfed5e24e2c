// Stand-in for a Google UMP (OnConsentFormLoadFailureListener) internal under the name the merged code gives it
// (app.webview.ConsentFormLoadCallback; the SDK is not on our class path): only the members the app's merged classes
// call, with plain bodies.
package app.webview;

public interface ConsentFormLoadCallback {
    void onConsentFormLoadFailure(com.google.android.ump.FormError error);
}
