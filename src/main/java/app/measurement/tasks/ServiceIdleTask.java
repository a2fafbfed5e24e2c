/*
 * Delayed task bound to a service connection. Mode 0 logs inactivity and calls K() on the
 * connection, but only when its T() check is true. Any other mode just logs a warning that tasks
 * have been queued for a long time.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zznl;

import java.util.Objects;

public final class ServiceIdleTask extends DelayedRunnable {
    public final int mode;
    public final zznl connection;

    public ServiceIdleTask(zznl connection, zzic host, int mode) {
        super(host);
        // Both constructor branches are identical; the mode changes only what execute() does.
        this.mode = mode;
        switch (mode) {
            case 1:
                Objects.requireNonNull(connection);
                this.connection = connection;
                break;
            default:
                Objects.requireNonNull(connection);
                this.connection = connection;
                break;
        }

    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                zznl connection = this.connection;
                connection.C();
                if (connection.T()) {
                    zzgu logger = ((zzic) connection.b).f;
                    zzic.k(logger);
                    logger.o.a("Inactivity, disconnecting from the service");
                    connection.K();
                }
                break;
            default:
                zzgu logger2 = ((zzic) this.connection.b).f;
                zzic.k(logger2);
                logger2.j.a("Tasks have been queued for a long time");
                break;
        }

    }
}
