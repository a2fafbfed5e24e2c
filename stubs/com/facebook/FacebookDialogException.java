// Stand-in for Facebook's FacebookDialogException (it lives in facebook-common, which is not on our class path; only
// facebook-core is): the error a Facebook web dialog fails with.
package com.facebook;

public class FacebookDialogException extends RuntimeException {
    public final int errorCode;
    public final String failingUrl;

    public FacebookDialogException(String message, int errorCode, String failingUrl) {
        super(message);
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
    }
}
