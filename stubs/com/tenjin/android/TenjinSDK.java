// Stand-in for the Tenjin SDK (com.tenjin.android), not served by Maven Central: keeps the settings and counts
// the connects in memory; nothing is sent.
package com.tenjin.android;

import android.content.Context;

/** Install attribution SDK. */
public final class TenjinSDK {
    private static TenjinSDK instance;

    private final String apiKey;
    private AppStoreType appStore = AppStoreType.unspecified;
    private int connectCount;

    private TenjinSDK(String apiKey) {
        this.apiKey = apiKey;
    }

    /** The one instance of the process, made with the first api key given. */
    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(apiKey);
        }
        return instance;
    }

    public String getApiKey() {
        return apiKey;
    }

    public AppStoreType getAppStore() {
        return appStore;
    }

    public void setAppStore(AppStoreType appStore) {
        this.appStore = appStore;
    }

    /** Reports an app open (the stand-in only counts it). */
    public synchronized void connect() {
        connectCount++;
    }

    public synchronized int getConnectCount() {
        return connectCount;
    }

    /** The store the app was installed from. */
    public enum AppStoreType {
        unspecified,
        googleplay,
    }
}
