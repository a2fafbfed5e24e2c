// Stand-in for a Google Play services measurement internal (the measurement service, class zzpg as the merged code
// names it): its scion l, its worker c() and the upload-result hook z.
package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class zzpg {
    public zzic l;
    private final Worker worker = new Worker();

    /** Checks that a component is set (background.BackgroundJob kind 2). */
    public static void S(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public Worker c() {
        return worker;
    }

    public void z(String url, int attempt, IOException error, byte[] body, Map<String, List<String>> headers) {
    }

    /** The measurement worker thread; the stand-in runs tasks at once. */
    public static class Worker {
        public void L(Runnable task) {
            task.run();
        }
    }
}
