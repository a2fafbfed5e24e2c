/*
 * Adds a one-time initialization guard to ServiceComponent. It counts constructed instances in the
 * shared host's A field and completed initializations in its C counter.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzic;

public abstract class InitializableComponent extends ServiceComponent {
    public boolean initialized;

    public InitializableComponent(zzic host) {
        super(host);
        zzic host2 = (zzic) this.b;
        host2.A++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * A second call after success throws. When doInitialize() returns true, the flag stays false
     * and C is not incremented, so initialize() may be called again.
     */
    public final void initialize() {
        if (!this.initialized) {
            if (!this.doInitialize()) {
                zzic host = (zzic) this.b;
                host.C.incrementAndGet();
                this.initialized = true;
            }

        } else {
            throw new IllegalStateException("Can't initialize twice");
        }
    }

    public abstract boolean doInitialize();
}
