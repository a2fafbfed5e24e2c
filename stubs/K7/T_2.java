// Stand-in for a Firebase Performance internal (the TraceMetric proto builder, R8 name K7.T_2) as the merged class
// app.wrap.ObjectWrapper fills it: u name, s start, t duration, p counter, g subtrace, o attributes, b sessions.
package K7;

import java.util.List;
import java.util.Map;

public class T_2 {
    private final W_2 trace = new W_2();

    public void u(String name) {
        trace.name = name;
    }

    public void s(long clientStartTimeUs) {
        trace.clientStartTimeUs = clientStartTimeUs;
    }

    public void t(long durationUs) {
        trace.durationUs = durationUs;
    }

    public void p(long value, String key) {
        trace.counters.put(key, value);
    }

    public void g(W_2 subtrace) {
        trace.subtraces.add(subtrace);
    }

    public void o(Map<String, String> attributes) {
        trace.customAttributes.putAll(attributes);
    }

    public void b(List<N_2> sessions) {
        trace.perfSessions.addAll(sessions);
    }

    public Object build() {
        return trace;
    }
}
