// Stand-in for a media3 internal (the runnable that tells a video sink listener of an error) under the name the merged
// class app.adapters.MultiCallbackAdapter posts.
package events;

import media.PlaybackError;
import video.ExecutorListener;
import video.ImageConsumer;
import video.ImageRequest;

public class ListenerEventRunnable implements Runnable {
    private final ImageConsumer listener;
    private final PlaybackError error;

    public ListenerEventRunnable(ExecutorListener holder, ImageConsumer listener, PlaybackError error, int kind) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        if (error.request instanceof ImageRequest) {
            listener.onError((ImageRequest) error.request);
        }
    }
}
