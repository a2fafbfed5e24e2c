/*
 * Takes one wall-clock reading and one elapsed-realtime reading when the class loads and keeps
 * their difference. monotonicMillis adds that difference to the current elapsed realtime. The
 * result looks like a wall-clock time but moves only with elapsed realtime, so later changes to
 * the system clock do not affect it.
 */
package app.support;

import android.os.SystemClock;

public abstract class MonotonicClock {
    public static volatile boolean ready;
    public static volatile long wallClockBaseMillis;
    public static volatile long elapsedBaseMillis;
    public static volatile long offsetMillis;
    
    static {
        final long e = SystemClock.elapsedRealtime();
        final long s = System.currentTimeMillis();
        synchronized (MonotonicClock.class) {
            ready = false;
            wallClockBaseMillis = s;
            elapsedBaseMillis = e;
            offsetMillis = wallClockBaseMillis - elapsedBaseMillis;
            monotonicMillis();
            System.currentTimeMillis();
        }
    }

    /**
     * For example, if the wall clock read 1,000,000 and elapsed realtime read 400 at load, the
     * offset is 999,600, and 100 ms later this returns 1,000,100.
     */
    public static long monotonicMillis() {
        return SystemClock.elapsedRealtime() + offsetMillis;
    }
}
