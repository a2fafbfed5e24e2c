/*
 * Adapts three kinds of measurement work to the DelayedRunnable scheduling base. Each constructor
 * fixes the mode from its target's type, and execute() casts target back to that type. Mode 0
 * updates the session state at the current elapsed realtime and passes a fresh reading to the
 * host's n object. Mode 1 logs and starts an upload through the target's c field. Mode 2 sends at
 * most one trigger notification broadcast per run.
 */
package app.measurement.tasks;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import app.compat.BroadcastCompat;
import app.measurement.session.SessionState;

import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzpg;

import java.util.Objects;

public final class DelayedMeasurementTask extends DelayedRunnable {
    public final Object target;
    public final int mode;

    public DelayedMeasurementTask(SessionState session, AppHost host) {
        super(host);
        this.mode = 0;
        Objects.requireNonNull(session);
        this.target = session;
    }

    public DelayedMeasurementTask(zzok upload, AppHost host) {
        super(host);
        this.mode = 1;
        Objects.requireNonNull(upload);
        this.target = upload;
    }

    public DelayedMeasurementTask(zzpg pending, AppHost host) {
        super(host);
        this.mode = 2;
        Objects.requireNonNull(pending);
        this.target = pending;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                SessionState state = (SessionState) this.target;
                zzoc monitor = (zzoc) state.measurement;
                monitor.C();
                zzic host = (zzic) monitor.b;
                // Elapsed realtime is read separately for update and for F, so the two values can
                // differ slightly.
                state.update(SystemClock.elapsedRealtime(), false, false);
                zzd now = host.n;
                zzic.h(now);
                now.F(SystemClock.elapsedRealtime());
                break;
            }
            case 1: {
                zzok observability = (zzok) this.target;
                observability.G();
                zzgu content = ((zzic) observability.b).f;
                zzic.k(content);
                content.o.a("Starting upload from DelayedRunnable");
                observability.c.p();
                break;
            }
            default: {
                zzpg pending = (zzpg) this.target;
                pending.c().C();
                // One package name is removed per run. An empty queue yields null, and then no
                // broadcast is sent.
                String arg0_1 = (String) pending.q.pollFirst();
                if (arg0_1 != null) {
                    // The send time is recorded before the broadcast, so it is set even if sending
                    // throws.
                    pending.I = SystemClock.elapsedRealtime();
                    pending.a().o.b(arg0_1, "Sending trigger URI notification to app");
                    Intent intent = new Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    // setPackage limits delivery to that single app.
                    intent.setPackage(arg0_1);
                    Context context = pending.l.a;
                    // Below API 34 a plain broadcast is sent. From API 34 the broadcast carries
                    // options built by BroadcastCompat.
                    if (Build.VERSION.SDK_INT < 34) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastOptions options = BroadcastOptions.makeBasic();
                        BroadcastCompat.sendBroadcast(context, intent, BroadcastCompat.configure(options).toBundle());
                    }
                }
                // G() runs whether or not a notification went out this time.
                pending.G();
                break;
            }
        }

    }
}
