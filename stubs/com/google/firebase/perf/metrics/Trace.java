// Stand-in for Firebase Performance (com.google.firebase.perf, not served by Maven Central): a custom trace as the
// merged class app.wrap.ObjectWrapper reads it under R8 names (d name, k start, l end, e counters, h subtraces,
// g sessions) and its attributes.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Trace {
    public final String d;
    public final Timer k = new Timer();
    public Timer l = new Timer();
    public final Map<String, Counter> e = new ConcurrentHashMap<>();
    public final List<Trace> h = new ArrayList<>();
    public final List<PerfSession> g = new ArrayList<>();
    private final Map<String, String> attributes = new ConcurrentHashMap<>();

    public Trace(String name) {
        this.d = name;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
