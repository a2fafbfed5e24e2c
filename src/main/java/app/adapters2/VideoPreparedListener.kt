/*
 * Acts once a MediaPlayer is ready, in one of two ways picked by type. Type 0 loops and starts a
 * VideoView and hides the onboarding row's image. Any other type launches a main-thread coroutine
 * under the fragment's job that runs HideImageAfterDelay on the binding.
 */
package app.adapters2

import app.databinding.OnboardingVideoBinding as DialogBinding
import android.media.MediaPlayer
import android.widget.ImageView
import android.widget.VideoView
import app.locale.UiHelpers
import app.ui.actions.HideImageAfterDelay
import com.gardevex.funswap.presentation.ui.fragments.OnboardingVideoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoPreparedListener(val type: Int, val obj1: Any, val obj2: Any) :
    MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {

        when (type) {
            0 -> {
                mp.isLooping = true
                (obj1 as VideoView).start()
                UiHelpers.hide((obj2 as OnboardingHolder).binding.image as ImageView)
            }

            else -> {
                // Cancelling the fragment's job cancels this coroutine along with it.
                CoroutineScope(Dispatchers.Main + (obj1 as OnboardingVideoFragment).job).launch {
                    HideImageAfterDelay(
                        obj2 as DialogBinding
                    ).run()
                }
            }
        }

    }
}
