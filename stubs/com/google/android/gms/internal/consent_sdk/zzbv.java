// Stand-in for a Google UMP (the consent form's web client) internal (zzbv as the merged code names it; the SDK is
// not on our class path): only the members the app's merged classes call, with plain bodies.
package com.google.android.gms.internal.consent_sdk;

public class zzbv {
    public final Form b = new Form();
    /** Whether the form's page was reported loaded. */
    public boolean c;

    /** The consent form. */
    public static class Form {
        public final Loader loader = new Loader();
        public final java.util.List<String> handledUrls = new java.util.ArrayList<>();

        public void handleUrl(String url) {
            handledUrls.add(url);
        }
    }

    /** The form's loader. */
    public static class Loader {
        public final java.util.concurrent.atomic.AtomicReference<Object> failureListener = new java.util.concurrent.atomic.AtomicReference<>();
    }
}
