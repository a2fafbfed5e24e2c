// Stand-in for a Firebase Crashlytics internal (StackTraceTrimmingStrategy; Crashlytics is not on the class path) under
// the name the merged class U0.HomeAdHolder implements.
package k6;

public interface ErrorListener {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
