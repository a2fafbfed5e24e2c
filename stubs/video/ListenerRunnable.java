// Stand-in for a media3 internal (the runnable that tells a video sink listener of the first frame, kind 0, or of a
// dropped frame, kind 1) under the name the merged class app.adapters.MultiCallbackAdapter posts.
package video;

public class ListenerRunnable implements Runnable {
    private final ImageConsumer listener;
    private final int kind;

    public ListenerRunnable(ExecutorListener holder, ImageConsumer listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            listener.onFirstFrameRendered();
        } else {
            listener.onFrameDropped();
        }
    }
}
