// Stand-in for Google User Messaging Platform (com.google.android.ump), not served by Maven Central.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** The user's consent state: always "not required", ads may be requested. */
public final class ConsentInformation {
    private int consentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation() {
    }

    /** Updates the state; the answer is "consent not required", reported to onSuccess on the main looper. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            consentStatus = ConsentStatus.NOT_REQUIRED;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean canRequestAds() {
        return true;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    /** Consent status values. */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;

        private ConsentStatus() {
        }
    }

    /** Hears a finished consent state update. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Hears a failed consent state update. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
