/*
 * Media3 Player.Listener whose single override, onPlaybackStateChanged, ignores every state it
 * receives.
 */
package app.ui.actions;

import androidx.media3.common.Player;

public final class PlaybackStateListener implements Player.Listener {
    public PlaybackStateListener() {
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
    }
}
