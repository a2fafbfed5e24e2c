// Stand-in for Google AdMob (com.google.android.gms.ads), not served by Maven Central.
package com.google.android.gms.ads;

/** An error of a load or show: code, message and domain. */
public class AdError {
    /** Domain of the errors the SDK itself reports. */
    public static final String UNDEFINED_DOMAIN_SDK = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    public AdError getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
