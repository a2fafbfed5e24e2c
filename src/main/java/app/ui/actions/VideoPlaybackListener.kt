/*
 * Shows the fragment's play button when the media3 player reports state 4, which is
 * Player.STATE_ENDED; every other state change is ignored.
 */
package app.ui.actions

import android.widget.ImageView
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import androidx.media3.common.Player.Listener

class VideoPlaybackListener(
    private val fragment: VideoResultFragment,
) : Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == 4) {
            UiHelpers.show(fragment.binding!!.play as ImageView)
        }
    }
}
