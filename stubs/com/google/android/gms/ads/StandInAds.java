// Stand-in for Google AdMob (com.google.android.gms.ads), not served by Maven Central: the one setting of the
// ad stand-ins and the plumbing they share. Not part of the real SDK.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Setting and shared helpers of the AdMob stand-in: loads deliver a plain test ad on the main looper. */
public final class StandInAds {
    /**
     * When true every load (banner, native, interstitial, app-open, rewarded) reports onAdFailedToLoad
     * with a "no fill" LoadAdError instead of an ad. Starts from the system property {@code standin.ads.fail};
     * a test can flip it.
     */
    public static volatile boolean failLoads = Boolean.getBoolean("standin.ads.fail");

    /** Revenue reported to OnPaidEventListener for every impression: 2500 micros = 0.0025 USD. */
    static final long PAID_VALUE_MICROS = 2500L;

    /** Solid colour of the placeholder images and banner views. */
    static final int PLACEHOLDER_COLOR = 0xFF9E9E9E;

    private StandInAds() {
    }

    /** Runs the action later on the main looper, as the SDK delivers its callbacks. */
    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** The error every load reports while failLoads is set (code 3 = no fill). */
    static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", AdError.UNDEFINED_DOMAIN_SDK, null, new ResponseInfo(null));
    }

    static AdValue paidValue() {
        return new AdValue(PAID_VALUE_MICROS, "USD");
    }

    /**
     * Delivers a full-screen ad load to its callback on the main looper: the ad made by the factory, or the
     * no-fill error while loads fail. For the full-screen ad classes of the sub-packages only.
     */
    public static <T> void deliverFullScreen(AdLoadCallback<T> callback, java.util.function.Supplier<T> factory) {
        final boolean fail = failLoads;
        post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(noFill());
            } else {
                callback.onAdLoaded(factory.get());
            }
        });
    }
}
