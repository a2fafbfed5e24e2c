// Stand-in for a Google Play services measurement internal (a result receiver, class zzco as the merged code names it):
// t0 waits up to the timeout for the delivered string.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class zzco {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile String value;

    public void b(String result) {
        value = result;
        done.countDown();
    }

    public String t0(long timeoutMillis) {
        try {
            done.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
