// Stand-in for a media3 internal (a video sink listener with the executor it is called on) under the name the merged
// class app.adapters.MultiCallbackAdapter dispatches to.
package video;

import java.util.concurrent.Executor;

public class ExecutorListener {
    public final ImageConsumer listener;
    public final Executor executor;

    public ExecutorListener(ImageConsumer listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
