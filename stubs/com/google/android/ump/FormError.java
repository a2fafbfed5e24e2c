// Stand-in for Google User Messaging Platform (com.google.android.ump), not served by Maven Central.
package com.google.android.ump;

/** An error of the consent SDK. */
public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
