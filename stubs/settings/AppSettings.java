// Stand-in for a Firebase Crashlytics internal (its settings; Crashlytics is not on the class path) under the name the
// merged class app.adapters.MultiCallbackAdapter receives.
package settings;

public class AppSettings {
}
