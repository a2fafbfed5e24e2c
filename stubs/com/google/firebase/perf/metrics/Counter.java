// Stand-in for Firebase Performance (com.google.firebase.perf, not served by Maven Central): a trace counter as the
// merged class app.wrap.ObjectWrapper reads it (a = name, b = count).
package com.google.firebase.perf.metrics;

import java.util.concurrent.atomic.AtomicLong;

public class Counter {
    public final String a;
    public final AtomicLong b = new AtomicLong();

    public Counter(String name) {
        this.a = name;
    }
}
