// Stand-in for a Tapjoy SDK internal (the app-set-id callback; Tapjoy is not served) under the name the merged class
// app.adapters.MultiCallbackAdapter completes.
package callbacks;

public interface AppSetIdCallback {
    void onComplete(String appSetId);
}
