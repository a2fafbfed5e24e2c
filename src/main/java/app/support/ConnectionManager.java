/*
 * Routes connection requests through a single Connector and reports the outcome to every listener
 * waiting on it. connect adds the caller as a listener and acts on the current state: the first
 * call starts the connector, calls made while connecting or retrying only replace the pending
 * request, and a call made once connected reports success at once. notifySuccess and notifyFailure
 * copy and clear the listener list under the lock before calling out, so each listener hears about
 * one outcome only once.
 */
package app.support;

import android.app.Activity;
import android.content.Context;

import app.adapters2.HostState;
import app.measurement.tasks.ResultHolder;
import app.wrap.ConnectionListener;

import com.google.ads.mediation.tapjoy.TapjoyInitializer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ConnectionManager {
    public final LinkedList listeners;
    public HostState pendingRequest;
    public final Connector connector;
    /**
     * Holds 1 to 5, which connect turns into cases 0 to 4 through state - 1; any other value makes
     * connect reset it to 1 and return false.
     */
    public volatile int state;
    public ResultHolder connectionResult;
    /**
     * Set back to 1000 when connect arrives in state 4.
     */
    public long retryDelay;
    public final ReentrantLock lock;
    public final Condition condition;
    public HostState initRequest;

    public ConnectionManager(Connector connector) {
        super();
        this.lock = new ReentrantLock();
        this.condition = this.lock.newCondition();
        this.state = 1;
        this.listeners = new LinkedList<>();
        this.retryDelay = 1000;
        this.connector = connector;
    }

    /**
     * Calls both onConnectFailure overloads on each listener, the one with code and message first;
     * with no listeners it returns without doing anything.
     */
    public static void notifyFailure(ConnectionManager manager, int resultCode, String exception) {
        ReentrantLock lock = manager.lock;
        ArrayList pending;
        lock.lock();
        try {
            if (manager.listeners.size() == 0) {
                return;
            }

            pending = new ArrayList(manager.listeners);
            manager.listeners.clear();
        }
        finally {
            lock.unlock();
        }

        for (Object listener : pending) {
            ((ConnectionListener) listener).onConnectFailure(resultCode, exception);
            ((ConnectionListener) listener).onConnectFailure();
        }
    }

    public void setState(int state) {
        this.lock.lock();
        try {
            this.state = state;
        }
        finally {
            this.lock.unlock();
        }
    }

    /**
     * The lock is reentrant, so the nested lock calls in setState, case 3 and notifySuccess
     * succeed while this method holds it; listeners notified from case 4 therefore run while the
     * lock is still held.
     */
    public boolean connect(Activity activity, String key, Hashtable options, TapjoyInitializer adapter) {
        this.lock.lock();
        try {
            this.listeners.addLast(adapter);
            HostState state = new HostState(this, activity, key, options);
            switch(this.state - 1) {
                case 0: {
                    this.initRequest = state;
                    EventBus.instance.addObserver(new ConnectionObserver(this));
                    // If the connector refuses to start, the listeners just registered are dropped
                    // and the state stays 1, so a later call starts over.
                    if (!Connector.start(this.connector, (Context) state.context, (String) state.key,
                            (Hashtable) state.options, new ConnectorCallback(this))) {
                        this.listeners.clear();
                        return false;
                    }

                    this.setState(2);
                    break;
                }
                case 1:
                case 2: {
                    this.pendingRequest = state;
                    break;
                }
                case 3: {
                    this.pendingRequest = state;
                    this.lock.lock();
                    try {
                        // The signal wakes one thread waiting on the condition, if there is one.
                        this.retryDelay = 1000;
                        this.condition.signal();
                        break;
                    }
                    finally {
                        this.lock.unlock();
                    }
                }
                case 4: {
                    this.notifySuccess();
                    break;
                }
                default: {
                    this.setState(1);
                    return false;
                }
            }

            return true;
        }
        finally {
            this.lock.unlock();
        }
    }

    public void notifySuccess() {
        ReentrantLock lock = this.lock;
        ArrayList pending;
        lock.lock();
        try {
            if (this.listeners.size() == 0) {
                return;
            }

            pending = new ArrayList(this.listeners);
            this.listeners.clear();
        }
        finally {
            lock.unlock();
        }

        for (Object listener : pending) {
            ((ConnectionListener) listener).onConnectSuccess();
        }
    }
}
