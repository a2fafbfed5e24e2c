// Stand-in for Firebase Analytics (com.google.firebase.analytics), not served by Maven Central: events are kept in
// memory (and logged) instead of being sent, so a test can read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Logs analytics events. */
public final class FirebaseAnalytics {
    private static final List<LoggedEvent> events = new ArrayList<>();
    private static FirebaseAnalytics instance;

    /** The measurement SDK behind this instance (R8 field a, as background.BackgroundJob reads it for the app instance id). */
    public final com.google.android.gms.internal.measurement.zzdf a = new com.google.android.gms.internal.measurement.zzdf();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records one event with a copy of its parameters. */
    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
        }
        Log.d("FA", "Logging event: " + name + ", " + params);
    }

    /** For tests only: the events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEventsForTest() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** For tests only: forgets the events logged so far. */
    public static void clearLoggedEventsForTest() {
        synchronized (events) {
            events.clear();
        }
    }

    /** One logged event: its name and parameters (null when none were given). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
