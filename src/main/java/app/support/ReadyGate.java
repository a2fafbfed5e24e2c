/*
 * Gates readiness checks by a numeric kind and registers ReadyListener observers to be told later.
 * isEnabled is true for every kind except 0, which is enabled only while the SDK is not
 * initialized and no config id is known. registerObserver returns true when the host's sink flag
 * is already set and the listener is not kept. Otherwise it leaves the listener on the sticky bus
 * or the plain bus and returns false.
 */
package app.support;

import app.adapters2.HostState;
import app.wrap.SdkState;

import java.util.Observable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReadyGate {
    public final int kind;
    public volatile ReadyListener evaluator;

    public ReadyGate(int kind) {
        this.kind = kind;
    }

    public boolean isEnabled() {
        switch (kind) {
            default:
                return true;
            case 0:
                return !SdkState.isInitialized()
                        && (BaseHolder.config == null || BaseHolder.config.info.id == null);
        }
    }

    public boolean registerObserver(ReadyListener l) {
        if (SdkState.isInitialized()) {
            Observable sticky = EventBus.stickyBus;
            sticky.addObserver(l);
            // Re-checks after adding, so the listener is removed only if initialization was undone
            // in between.
            if (SdkState.isInitialized()) {
                return false;
            }
            sticky.deleteObserver(l);
        }
        {
            AdFactory am = AdFactory.instance;
            HostState abs = am.host;
            // The host's sink field is expected to be an AtomicBoolean here; a host with another
            // type fails the cast.
            if (abs != null && ((AtomicBoolean) abs.sink).get()) {
                return true;
            }
        }

        EventBus.bus.addObserver(l);
        {
            AdFactory am = AdFactory.instance;
            HostState abs = am.host;
            // The same re-check guards against the flag being set while the listener was being
            // added; it is then withdrawn and true is returned, as in the first check.
            if (abs != null && ((AtomicBoolean) abs.sink).get()) {
                EventBus.bus.deleteObserver(l);
                return true;
            }
        }

        return false;
    }
}
