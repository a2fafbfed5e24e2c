// Stand-in for a media3 internal (CompositingVideoSinkProvider's listener set) under the name the merged class
// app.adapters.MultiCallbackAdapter reads.
package video;

import java.util.concurrent.CopyOnWriteArraySet;

public class FrameSinkHub {
    public final CopyOnWriteArraySet<ExecutorListener> listeners = new CopyOnWriteArraySet<>();
}
