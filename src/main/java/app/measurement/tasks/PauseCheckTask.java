/*
 * Runnable that the activity pause path posts with a two-second delay. It keeps the pause
 * callback, the wall-clock time of posting and the pause event time. When run, it wraps itself in
 * a DispatchRunnable with code 6 and hands that to the host's g scheduler through L, so the
 * check's work continues there.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzoc;

import java.util.Objects;

import ads.nativead.AdCallback;
import app.dispatch.DispatchRunnable;

public final class PauseCheckTask implements Runnable {
    public final long eventTime;
    public final AdCallback owner;
    public final long postedAt;

    public PauseCheckTask(AdCallback owner, long postedAt, long eventTime) {
        super();
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.postedAt = postedAt;
        this.eventTime = eventTime;
    }

    @Override
    public final void run() {
        zzoc monitor = (zzoc) this.owner.owner;
        zzic host = (zzic) monitor.b;
        zzhz scheduler = host.g;
        zzic.k(scheduler);
        DispatchRunnable task = new DispatchRunnable(this, 6);
        scheduler.L(task);
    }
}
