// Stand-in for a Firebase Crashlytics internal (the continuation that sends reports once settings arrive; its owner is
// the controller) as the merged class app.adapters.MultiCallbackAdapter casts it. The first commit names it
// ads.nativead.AdCallback, which in the app is the languages screen's native ad callback.
package crashreports;

public class ReportsTask {
    public final Object owner;

    public ReportsTask(Object owner) {
        this.owner = owner;
    }
}
