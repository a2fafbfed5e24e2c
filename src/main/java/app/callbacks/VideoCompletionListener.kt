package app.callbacks

import android.media.MediaPlayer
import app.locale.UiHelpers
import app.ui.actions.SplashVideoAction
import com.gardevex.funswap.presentation.ui.fragments.SplashFragment

/** The splash video's completion listener (kind 1): plays the video again, so it loops while the splash shows. */
class VideoCompletionListener(private val fragment: SplashFragment, private val kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer?) {
        UiHelpers.invokeSafely(SplashVideoAction(fragment, 0))
    }
}
