// Stand-in for an androidx.core internal (FrameMetricsAggregator's frame-metrics listener, R8 name J.h_2) that the
// merged class app.wrap.ObjectWrapper unregisters from an activity's window.
package J;

import android.view.FrameMetrics;
import android.view.Window;

public class h_2 implements Window.OnFrameMetricsAvailableListener {
    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
    }
}
