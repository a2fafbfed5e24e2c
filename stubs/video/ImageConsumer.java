// Stand-in for media3's VideoSink.Listener (without the sink argument, as the merged class
// app.adapters.MultiCallbackAdapter implements it): frame and size events of a video sink.
package video;

import media.VideoSizeEvent;

public interface ImageConsumer {
    void onFirstFrameRendered();

    void onFrameDropped();

    void onVideoSizeChanged(VideoSizeEvent videoSize);

    void onError(ImageRequest request);
}
