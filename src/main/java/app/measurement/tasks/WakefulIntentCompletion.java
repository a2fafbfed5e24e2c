/*
 * Finishes a wakeful intent for the measurement service. When the service's zza(startId) returns
 * true, it logs the start id and a completion message, then passes the intent to the service's a()
 * method. Otherwise it does nothing.
 */
package app.measurement.tasks;

import android.app.Service;
import android.content.Intent;

import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznp;
import com.google.android.gms.measurement.internal.zznt;

public final class WakefulIntentCompletion implements Runnable {
    public final zznt service;
    public final int startId;
    public final zzgu logger;
    public final Intent intent;

    public WakefulIntentCompletion(zznt service, int startId, zzgu logger, Intent intent) {
        super();
        this.service = service;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override
    public final void run() {
        Service appService = this.service.a;
        zznp service = (zznp) appService;
        int startId = this.startId;
        if (service.zza(startId)) {
            this.logger.o.b(Integer.valueOf(startId), "Local AppMeasurementService processed last upload request. StartId");
            // The completion message goes to a logger obtained from zzic.q for the service, not to
            // the logger given to the constructor.
            zzgu logger = zzic.q(appService, null, null).f;
            zzic.k(logger);
            logger.o.a("Completed wakeful intent.");
            service.a(this.intent);
        }

    }
}
