// Stand-in for a media3 internal listener (video sink messages and size changes) under the name the merged class
// U0.HomeAdHolder implements.
package W0;

import w0.VideoSizeEvent;

public interface ImageConsumer {
    void onMessage(ImageRequest request);

    void onVideoSizeChanged(VideoSizeEvent event);
}
