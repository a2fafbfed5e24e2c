/*
 * Waits one second, then runs MainActivityAction with code 21 through UiHelpers.invokeSafely, but
 * only if the fragment is still attached to a MainActivity; otherwise it does nothing.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import kotlinx.coroutines.delay

class VideoResultDelayTask(
    private val fragment: VideoResultFragment,
) {
    suspend fun execute() {
        delay(1000)
        fragment.activity?.let {
            if (it is MainActivity) {
                UiHelpers.invokeSafely(MainActivityAction(it,21))
            }
        }
    }
}
