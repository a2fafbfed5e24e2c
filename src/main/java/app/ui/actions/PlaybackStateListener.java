package app.ui.actions;

import app.media.PlayerListener;

/**
 * Ignores every playback state change, because the callback body is empty.
 */
public final class PlaybackStateListener implements PlayerListener {
    public PlaybackStateListener() {
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
    }
}
