// Stand-in for Firebase Performance (com.google.firebase.perf, not served by Maven Central): a timer as the merged
// class app.wrap.ObjectWrapper reads it under R8 names (a = start in microseconds, b = microseconds to another timer).
package com.google.firebase.perf.util;

public class Timer {
    public long a = System.currentTimeMillis() * 1000L;

    public long b(Timer end) {
        return end.a - a;
    }
}
