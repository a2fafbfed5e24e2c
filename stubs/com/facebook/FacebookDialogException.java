// Stand-in for Facebook SDK (facebook-common)'s FacebookDialogException, which no registry we use serves: only the
// members the app's merged classes call, with plain bodies.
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
