/*
 * Base for host-bound components whose final C() applies zzic.k to the host's g scheduler and then
 * forwards to that scheduler's C().
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;

public abstract class ServiceComponent extends AdParser {
    public ServiceComponent(zzic host) {
        super(host);
    }

    @Override
    public final void C() {
        zzic host = (zzic) this.b;
        zzhz scheduler = host.g;
        zzic.k(scheduler);
        scheduler.C();
    }
}
