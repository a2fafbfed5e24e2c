// Stand-in for myTracker's PersonalizeApiClient (the SDK is not on our class path): only the members the app's
// merged classes call, with plain bodies.
package com.my.tracker.personalize;

public class PersonalizeApiClient {
    public static void a(PersonalizeApiClient client, OnCompleteListener listener, PersonalizeRequest request, String url) {
    }

    public static void b(PersonalizeApiClient client, String url, PersonalizeRequest request, android.os.Handler handler, OnCompleteListener listener) {
    }

    /** Hears a personalization answer. */
    public interface OnCompleteListener {
    }
}
