/*
 * Reacts to an activity resume (mode 0) or pause (any other mode) at a given event time, using the
 * measurement object's session state, pause callback and foreground tracker. A pause posts a
 * PauseCheckTask two seconds out and stores it in the pause callback's pending slot. A resume
 * removes that pending check and clears the stored session flag and the owner's e field. A resume
 * may also restart the session by cancelling its idle task and resetting its start and last times
 * to the event time.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoc;

import java.util.Objects;

import ads.nativead.AdCallback;
import app.measurement.foreground.ForegroundTracker;
import app.measurement.session.SessionState;

public final class ActivityLifecycleTask implements Runnable {
    public final int mode;
    public final long time;
    public final zzoc measurement;

    /**
     * Both switch branches do the same thing: they keep the event time and require a non-null
     * measurement object. The mode matters only in run().
     */
    public ActivityLifecycleTask(zzoc measurement, long time, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 1:
                this.time = time;
                Objects.requireNonNull(measurement);
                this.measurement = measurement;
                break;
            default:
                this.time = time;
                Objects.requireNonNull(measurement);
                this.measurement = measurement;
                break;
        }

    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                zzoc measurement = this.measurement;
                measurement.C();
                measurement.G();
                zzic host = (zzic) measurement.b;
                zzgu logger = host.f;
                zzic.k(logger);
                long time = this.time;
                Long boxed = Long.valueOf(time);
                logger.o.b(boxed, "Activity resumed, time");
                // When config flag U0 is on, the restart test is config.Q() or the measurement's
                // own e field. Otherwise it is config.Q() or the session flag stored in the event
                // buffer.
                zzfx newDecisionFlag = zzfy.U0;
                zzal config = host.d;
                boolean decision = config.M(null, newDecisionFlag);
                SessionState session = measurement.g;
                if (decision) {
                    if (config.Q() || measurement.e) {
                        ((zzoc) session.measurement).C();
                        ((DelayedMeasurementTask) session.idleTask).cancel();
                        // Start and last time both become the resume time, so the restarted
                        // session's span begins at zero. The idle task is cancelled just before,
                        // which removes any idle run still scheduled.
                        session.startTime = time;
                        session.lastTime = time;
                    }
                } else {
                    // Without the config switch, the stored flag decides whether the session restarts
                    boolean restart = config.Q();
                    if (!restart) {
                        EventBuffer eventBuffer = host.e;
                        zzic.i(eventBuffer);
                        restart = eventBuffer.sessionFlag.get();
                    }
                    if (restart) {
                        ((zzoc) session.measurement).C();
                        ((DelayedMeasurementTask) session.idleTask).cancel();
                        session.startTime = time;
                        session.lastTime = time;
                    }
                }
                AdCallback pauseCallback = measurement.h;
                zzoc owner = (zzoc) pauseCallback.owner;
                owner.C();
                PauseCheckTask pending = (PauseCheckTask) pauseCallback.pending;
                // A pause less than two seconds earlier left its PauseCheckTask posted on the
                // owner's handler. Removing it here means that check never runs for a pause
                // followed by this resume.
                if (pending != null) {
                    owner.d.removeCallbacks(pending);
                }
                zzic ownerHost = (zzic) owner.b;
                EventBuffer ownerBuffer = ownerHost.e;
                zzic.i(ownerBuffer);
                // Both values are cleared after the restart decision above has read them, so they
                // count only for this resume; the next resume sees false unless something sets
                // them again.
                ownerBuffer.sessionFlag.set(false);
                owner.C();
                owner.e = false;
                zzfx legacyDecisionFlag = zzfy.T0;
                // Trigger URI registration is retried in the foreground only when config flag T0
                // is on and the recorder's o field is set.
                if (ownerHost.d.M(null, legacyDecisionFlag)) {
                    zzlj recorder = ownerHost.m;
                    zzic.j(recorder);
                    if (recorder.o) {
                        zzgu ownerLogger = ownerHost.f;
                        zzic.k(ownerLogger);
                        ownerLogger.o.a("Retrying trigger URI registration in foreground");
                        zzic.j(recorder);
                        recorder.b0();
                    }
                }
                ForegroundTracker tracker = measurement.f;
                zzoc trackerOwner = (zzoc) tracker.owner;
                trackerOwner.C();
                zzic trackerHost = (zzic) trackerOwner.b;
                if (trackerHost.b()) {
                    // The foreground time is the current wall clock, not the event time this task
                    // carries.
                    tracker.recordForegroundTime(System.currentTimeMillis());
                }
                return;
            }
            default: {
                zzoc measurement = this.measurement;
                measurement.C();
                measurement.G();
                zzic host = (zzic) measurement.b;
                zzgu logger = host.f;
                zzic.k(logger);
                long time = this.time;
                Long boxed = Long.valueOf(time);
                logger.o.b(boxed, "Activity paused, time");
                AdCallback pauseCallback = measurement.h;
                zzoc owner = (zzoc) pauseCallback.owner;
                long currentTimeMillis = System.currentTimeMillis();
                // The check keeps both the wall-clock time of posting and the pause event time. It
                // is stored as pending before it is posted, so a resume can always find and remove
                // it.
                PauseCheckTask ips = new PauseCheckTask(pauseCallback, currentTimeMillis, time);
                pauseCallback.pending = ips;
                // With a 2000 ms delay, a resume arriving within two seconds of the pause removes
                // this check before it runs.
                owner.d.postDelayed(ips, 2000L);
                // When config.Q() holds, the session's idle timer is stopped at pause rather than
                // left scheduled.
                if (host.d.Q()) {
                    ((DelayedMeasurementTask) measurement.g.idleTask).cancel();
                }
                return;
            }
        }

    }
}
