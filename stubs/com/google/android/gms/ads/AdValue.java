// Stand-in for Google AdMob (com.google.android.gms.ads), not served by Maven Central.
package com.google.android.gms.ads;

/** Revenue of one paid event, in micros of the currency. */
public final class AdValue {
    private final long valueMicros;
    private final String currencyCode;

    AdValue(long valueMicros, String currencyCode) {
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
