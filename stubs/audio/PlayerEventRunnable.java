// Stand-in for a media3 internal (the runnable that reports an audio sink error to the renderer's listener) under the
// name the merged class app.adapters.MultiCallbackAdapter posts.
package audio;

import android.util.Log;

public class PlayerEventRunnable implements Runnable {
    private final Exception exception;

    public PlayerEventRunnable(PlayerHolder.EventDispatcher dispatcher, Exception exception, int kind) {
        this.exception = exception;
    }

    @Override
    public void run() {
        Log.w("MediaCodecAudioRenderer", "Audio sink error", exception);
    }
}
