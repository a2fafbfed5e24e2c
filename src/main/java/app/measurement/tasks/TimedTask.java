/*
 * Delivers a stored time value to one of three targets chosen by constructor. A zzd receives it
 * through I(). A zzmb passes it to its host's n object through F() and then clears its own f
 * field. An EventHandlerHost receives it as message 106 on its handler.
 */
package app.measurement.tasks;

import app.events.EventHandlerHost;

import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzmb;

import java.util.Objects;

public final class TimedTask implements Runnable {
    public final int mode;
    public final Object target;
    public final long time;

    public TimedTask(zzd target, long time) {
        super();
        this.mode = 0;
        this.time = time;
        Objects.requireNonNull(target);
        this.target = target;
    }

    public TimedTask(zzmb host, long time) {
        this.mode = 1;
        this.time = time;
        Objects.requireNonNull(host);
        this.target = host;
    }

    /**
     * Unlike the other constructors, this one does not reject a null target.
     */
    public TimedTask(EventHandlerHost host, long time) {
        super();
        this.mode = 2;
        this.target = host;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                zzd now = (zzd) this.target;
                now.I(this.time);
                break;
            case 1:
                zzmb scheduler = (zzmb) this.target;
                zzic host = (zzic) scheduler.b;
                zzd now2 = host.n;
                zzic.h(now2);
                long epoch = this.time;
                now2.F(epoch);
                scheduler.f = null;
                break;
            default:
                EventHandlerHost host2 = (EventHandlerHost) this.target;
                // When the host has no handler, the time is dropped without any message.
                if (EventHandlerHost.handlerOf(host2) != null) {
                    EventHandlerHost.handlerOf(host2).obtainMessage(106, Long.valueOf(this.time)).sendToTarget();
                }
                break;
        }

    }
}
