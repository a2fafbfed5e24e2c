// Stand-in for an androidx.core internal (FrameMetricsAggregator's API-24 implementation, R8 name E0.e0) as the merged
// class app.wrap.ObjectWrapper reads it: the tracked activities (c) and the frame-metrics listener (d).
package E0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class e0 {
    public final int kind;
    public final ArrayList<WeakReference<android.app.Activity>> c = new ArrayList<>();
    public J.h_2 d = new J.h_2();

    public e0(int kind) {
        this.kind = kind;
    }
}
