/*
 * Waits 100 ms, navigates from the video result screen to home, then shows a short
 * saved-in-gallery toast using the activity as context.
 */
package app.ui.actions

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment
import kotlinx.coroutines.delay

class VideoResultToast(
    private val fragment: VideoResultFragment,
    private val activity: FragmentActivity
) {
    suspend fun run() {
        delay(100)
        fragment.navigateTo(null, R.id.action_videoResultFragment_to_homeFragment)
        Toast.makeText(
            activity,
            fragment.getString(R.string.saved_in_gallery),
            Toast.LENGTH_SHORT
        ).show()
    }
}
