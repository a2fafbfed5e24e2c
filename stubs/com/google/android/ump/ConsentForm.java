// Stand-in for Google User Messaging Platform (com.google.android.ump), not served by Maven Central.
package com.google.android.ump;

import android.app.Activity;

/** A consent form (never loaded by the stand-in: consent is not required). */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    /** Hears the form closing; a null error means it closed normally. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
