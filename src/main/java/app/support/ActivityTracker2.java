/*
 * Finds an Activity to work with: the one held in current.value if it is still alive, otherwise
 * any Activity left in the synchronized activities set, or null when neither exists.
 */
package app.support;

import android.app.Activity;

import app.media.handler.MultiTypeHandler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker2 {
    public static final MultiTypeHandler current = new MultiTypeHandler(20, false);
    public static final Set activities = Collections.synchronizedSet(new WeakSet(new WeakHashMap()));
    public static final MultiTypeHandler previous = new MultiTypeHandler(20, false);

    public static Activity getCurrentActivity() {
        Reference reference = (WeakReference) current.value;
        Activity activity = (Activity) (reference != null ? reference.get() : null);
        if (activity != null) {
            return activity;
        }
        Set tracked = ActivityTracker2.activities;
        Activity first;
        // Collections.synchronizedSet requires holding its lock while iterating, and the
        // WeakHashMap backing gives no defined order, so any tracked activity may be returned.
        synchronized (tracked) {
            if (!tracked.iterator().hasNext()) {
                return null;
            }
            first = (Activity) tracked.iterator().next();
        }
        return first;
    }
}
