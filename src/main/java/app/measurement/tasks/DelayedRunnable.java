/*
 * Base for work posted to the main looper after a delay. Subclasses supply execute(), and the
 * TaskRunnable built in the constructor is the object actually posted and removed. All instances
 * share one lazily created main-thread handler. scheduledAt holds the host clock reading from the
 * last schedule and is reset to 0 by cancel.
 */
package app.measurement.tasks;

import android.os.Handler;

import app.measurement.runnable.TaskRunnable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcn;

public abstract class DelayedRunnable {
    public static volatile zzcn mainHandler;
    public final AppHost host;
    public final TaskRunnable task;
    public volatile long scheduledAt;

    public DelayedRunnable(AppHost host2) {
        super();
        Preconditions.h(host2);
        this.host = host2;
        this.task = new TaskRunnable(this, host2);
    }

    public abstract void execute();

    /**
     * Any pending post is cancelled first, so at most one post of this task is queued. A negative
     * delay therefore only cancels.
     */
    public final void schedule(long delay) {
        this.cancel();
        if (delay >= 0L) {
            AppHost host = this.host;
            this.scheduledAt = host.e().a();
            Handler handler = this.getHandler();
            // postDelayed returns false when the looper is exiting. The failure is logged with the
            // delay, and scheduledAt keeps the new value.
            if (!handler.postDelayed(this.task, delay)) {
                host.a().g.b(Long.valueOf(delay), "Failed to schedule delayed post. time");
            }
        }
    }

    public final void cancel() {
        this.scheduledAt = 0L;
        Handler handler = this.getHandler();
        handler.removeCallbacks(this.task);
    }

    public final Handler getHandler() {
        // The fast path reads the volatile field without locking. The re-check under the class
        // lock stops two threads from each creating a handler.
        if (mainHandler != null) {
            return mainHandler;
        }
        zzcn handler;
        // The main-thread handler is created once and shared by all instances
        synchronized (DelayedRunnable.class) {
            if (mainHandler == null) {
                mainHandler = new zzcn(this.host.zzaY().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }
}
