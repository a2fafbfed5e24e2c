// Stand-in for media3's MediaCodecAudioRenderer (its private event dispatcher) under the name the merged class
// app.adapters.MultiCallbackAdapter reports audio sink errors to.
package audio;

import android.os.Handler;

public class PlayerHolder {
    public final EventDispatcher eventDispatcher = new EventDispatcher();

    /** media3's AudioRendererEventListener.EventDispatcher. */
    public static class EventDispatcher {
        public Handler handler;
    }
}
