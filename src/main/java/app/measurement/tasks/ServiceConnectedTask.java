/*
 * Completes a service connection for a listener. Under the listener's lock it clears the
 * listener's a flag. If the connection's T() check is false, it logs, stores the service in
 * connection.e, and calls P() then R(). Mode 0 stores the service as given. Any other mode applies
 * Preconditions.h to it first, and afterwards shuts down and clears the connection's executor h
 * outside the lock.
 */
package app.measurement.tasks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznf;
import com.google.android.gms.measurement.internal.zznl;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class ServiceConnectedTask implements Runnable {
    public final int mode;
    public final zzgb service;
    public final zznf listener;

    public ServiceConnectedTask(zznf listener, zzgb service, int mode) {
        this.mode = mode;
        // Only mode 1 rejects a null listener here. For other modes a null listener reaches the
        // synchronized statement in run(), which throws NullPointerException.
        switch (mode) {
            case 1:
                this.service = service;
                Objects.requireNonNull(listener);
                this.listener = listener;
                break;
            default:
                this.service = service;
                this.listener = listener;
                break;
        }

    }

    @Override
    public final void run() {
        zznl connection;
        ExecutorService executor;
        switch (this.mode) {
            case 0:
                zznf listener = this.listener;
                synchronized (listener) {
                    listener.a = false;
                    connection = listener.c;
                    // When T() is already true nothing is replaced, so a repeated callback leaves
                    // the stored service in place; the a flag is still cleared.
                    if (!connection.T()) {
                        zzgu logger = ((zzic) connection.b).f;
                        zzic.k(logger);
                        logger.o.a("Connected to service");
                        zzgb service = this.service;
                        connection.C();
                        connection.e = service;
                        connection.P();
                        connection.R();
                    }
                }
                return;
            default:
                zznf listener2 = this.listener;
                synchronized (listener2) {
                    listener2.a = false;
                    connection = listener2.c;
                    if (!connection.T()) {
                        zzgu logger2 = ((zzic) connection.b).f;
                        zzic.k(logger2);
                        logger2.n.a("Connected to remote service");
                        zzgb service2 = this.service;
                        connection.C();
                        Preconditions.h(service2);
                        connection.e = service2;
                        connection.P();
                        connection.R();
                    }
                }
                // Executor shutdown runs after the lock is released, even when the check above
                // skipped setup. shutdownNow interrupts running tasks, and nulling h makes a later
                // run skip this step.
                connection = this.listener.c;
                executor = connection.h;
                if (executor != null) {
                    executor.shutdownNow();
                    connection.h = null;
                }
                break;
        }

    }
}
