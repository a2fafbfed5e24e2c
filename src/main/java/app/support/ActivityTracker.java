/*
 * Keeps a shared set of activity keys current by registering one lifecycle-callback object on the
 * Application, seeded with whatever activity is current at that moment. startTracking first
 * resolves the Application, either straight from the context or through a main-thread task that
 * the caller blocks on with a latch. Then, under the singleton's lock, it creates and registers
 * the callbacks at most once and may start a session. Calls made before an Application can be
 * resolved return without registering anything.
 */
package app.support;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import app.measurement.tasks.ActivityCallbacks;
import app.runnables.TaskRunnable;
import app.ui.DotsIndicatorAttacher;
import app.wrap.FileUtils;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class ActivityTracker {

    /**
     * Process-wide singleton; startTracking works only on this instance, and its monitor guards
     * the one-time registration.
     */
    public static final ActivityTracker instance = new ActivityTracker();

    /**
     * Holds keys in the form "className@identityHashCode", so two instances of the same activity
     * class count separately.
     */
    public final HashSet activeActivities = new HashSet();
    public Application application;
    public ActivityCallbacks callbacks;

    public static void startTracking(Context context) {
        if (context == null)
            return;

        ActivityTracker instance = ActivityTracker.instance;
        Context applicationContext = context.getApplicationContext();

        if (instance.application == null) {
            try {
                // Otherwise resolve the Application on the main thread and wait for it.
                if (applicationContext instanceof Application)
                    instance.application = (Application) applicationContext;
                else {
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    FileUtils.runOnMainThread(new TaskRunnable(instance, false, countDownLatch, 27));
                    // Blocks the calling thread until the latch is counted down; if resolution
                    // still leaves application null, the check below exits.
                    countDownLatch.await();
                }
            } catch (Exception e) {
                DotsIndicatorAttacher.log("Tapjoy.ActivityTracker", Log.getStackTraceString(e), 5);
            }

            if (instance.application == null)
                return;
        }

        // The lock and the null check on callbacks make registration and the session start happen
        // only once, even with concurrent callers.
        synchronized (instance) {
            if (instance.callbacks == null) {
                Activity currentActivity = ActivityTracker2.getCurrentActivity();
                if (currentActivity != null) {
                    instance.activeActivities.add(currentActivity.getClass().getName() + "@" + System.identityHashCode(currentActivity));
                }

                instance.callbacks = new ActivityCallbacks(instance.activeActivities, 1);

                instance.application.registerActivityLifecycleCallbacks(instance.callbacks);

                AdFactory factory = AdFactory.instance;
                // Only the first successful registration reaches this check.
                if (factory.hasFeature("startSession") && factory.isReady()) {
                    SessionStarter.start();
                }
            }
        }
    }
}
