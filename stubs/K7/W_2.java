// Stand-in for a Firebase Performance internal (the TraceMetric proto, R8 name K7.W_2) as the merged class
// app.wrap.ObjectWrapper builds it: z() gives a builder.
package K7;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class W_2 {
    public String name;
    public long clientStartTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<W_2> subtraces = new ArrayList<>();
    public final Map<String, String> customAttributes = new LinkedHashMap<>();
    public final List<N_2> perfSessions = new ArrayList<>();

    public static T_2 z() {
        return new T_2();
    }
}
