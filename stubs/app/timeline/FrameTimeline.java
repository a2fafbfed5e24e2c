// Stand-in for media3's Subtitle interface (text track events over time) under the name the merged class
// app.cache.AssetCache (TTML subtitle, kind 0) implements.
package app.timeline;

import app.cue.ImageLayer;
import java.util.List;

public interface FrameTimeline {
    int indexOfTime(long timeUs);

    long getTimeAt(int index);

    int getCount();

    List<ImageLayer> getFrameItems(long timeUs);
}
