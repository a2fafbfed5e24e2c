/*
 * Runs one of three view actions on a ShowSavedImageFragment, chosen by the kind given at
 * construction, so one class can serve as several no-argument callbacks. Kind 0 installs a
 * back-press handler, kind 1 resumes a stopped player, and any other kind shows the player view
 * with its play button and duration label.
 */
package app.ui.actions

import androidx.media3.ui.PlayerView
import app.locale.hide
import app.locale.show
import app.ui2.BackPressCallback
import com.gardevex.funswap.presentation.ui.fragments.ShowSavedImageFragment

class FragmentActionLambda(
    val fragment: ShowSavedImageFragment,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The callback is stored on the fragment before it is registered; with no activity
                // it is stored but never added to a dispatcher.
                val callback = BackPressCallback(14, fragment)
                fragment.backPressedCallback = callback
                val activity = fragment.activity
                activity?.onBackPressedDispatcher?.addCallback(callback)
            }

            1 -> {
                val player = fragment.player
                // A null player, or one already playing, leaves every view unchanged.
                if (player != null && !player.isPlaying) {
                    (fragment.binding!!.topPager as PlayerView).show()
                    fragment.binding!!.play.hide()
                    val player = fragment.player
                    // Seeks to media item index 5 at position 0 ms, then sets play-when-ready so
                    // playback resumes from that point.
                    player?.seekTo(5, 0L)
                    val player1 = fragment.player
                    player1?.setPlayWhenReady(true)
                }
            }

            else -> {
                (fragment.binding!!.topPager as PlayerView).show()
                fragment.binding!!.play.show()
                fragment.binding!!.duration.show()
            }
        }
    }
}
