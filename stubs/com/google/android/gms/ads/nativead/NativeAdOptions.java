// Stand-in for Google AdMob (com.google.android.gms.ads.nativead), not served by Maven Central.
package com.google.android.gms.ads.nativead;

/** Options of a native ad request. */
public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private final int adChoicesPlacement;

    private NativeAdOptions(Builder builder) {
        this.adChoicesPlacement = builder.adChoicesPlacement;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    /** Builds NativeAdOptions. */
    public static final class Builder {
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

        public Builder setAdChoicesPlacement(int placement) {
            this.adChoicesPlacement = placement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
