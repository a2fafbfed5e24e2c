// Stand-in for the AppsFlyer SDK (com.appsflyer), stand-in because the newest one served (6.13) lacks the
// ad-revenue API the app calls: events and ad revenues are kept in memory (and logged), nothing is sent.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Attribution and event SDK; every request succeeds, its listener hears so on the main looper. */
public final class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final List<String> loggedEvents = new ArrayList<>();
    private final List<AFAdRevenueData> adRevenues = new ArrayList<>();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        return this;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
        succeed(listener);
    }

    /** Records an in-app event. */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues,
                         AppsFlyerRequestListener listener) {
        synchronized (loggedEvents) {
            loggedEvents.add(eventName);
        }
        Log.d(TAG, "logEvent " + eventName + " " + eventValues);
        succeed(listener);
    }

    /** Records an ad revenue. */
    public void logAdRevenue(AFAdRevenueData adRevenueData, Map<String, Object> additionalParameters) {
        synchronized (adRevenues) {
            adRevenues.add(adRevenueData);
        }
        Log.d(TAG, "logAdRevenue " + adRevenueData.getRevenue() + " " + adRevenueData.getCurrencyIso4217Code()
                + " " + additionalParameters);
    }

    /** For tests only: names of the events logged so far, oldest first. */
    public List<String> getLoggedEventsForTest() {
        synchronized (loggedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(loggedEvents));
        }
    }

    /** For tests only: the ad revenues logged so far, oldest first. */
    public List<AFAdRevenueData> getAdRevenuesForTest() {
        synchronized (adRevenues) {
            return Collections.unmodifiableList(new ArrayList<>(adRevenues));
        }
    }

    private static void succeed(AppsFlyerRequestListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onSuccess);
        }
    }
}
