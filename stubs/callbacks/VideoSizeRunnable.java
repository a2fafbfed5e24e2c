// Stand-in for a media3 internal (the runnable that tells a video sink listener of a new video size) under the name the
// merged class app.adapters.MultiCallbackAdapter posts.
package callbacks;

import media.VideoSizeEvent;
import video.ExecutorListener;
import video.ImageConsumer;

public class VideoSizeRunnable implements Runnable {
    private final ImageConsumer listener;
    private final VideoSizeEvent videoSize;

    public VideoSizeRunnable(ExecutorListener holder, ImageConsumer listener, VideoSizeEvent videoSize) {
        this.listener = listener;
        this.videoSize = videoSize;
    }

    @Override
    public void run() {
        listener.onVideoSizeChanged(videoSize);
    }
}
