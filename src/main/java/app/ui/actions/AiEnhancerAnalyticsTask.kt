/*
 * Sends the default time zone id, the activity's package name, a fixed id string and the value of
 * AppState.errorMessage as four request bodies with no media type to the enhancer view model's
 * swapFace call.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import okhttp3.RequestBody
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import java.util.TimeZone

class AiEnhancerAnalyticsTask(
    private val fragment: AiEnhancerFragment,
    private val activity: FragmentActivity
) {
    fun run() {
        // Nothing is sent while AppState.errorMessage is null; otherwise it becomes the last
        // request part.
        val uid = AppState.errorMessage
        if (uid != null) {
            // The activity must be a MainActivity, or the cast throws before any request is built.
            fragment.enhancerViewModel.swapFace(
                RequestBody.create(null, TimeZone.getDefault().id),
                RequestBody.create(null, (activity as MainActivity).packageName),
                RequestBody.create(null, "YOUR_APP_ID"),
                RequestBody.create(null, uid)
            )
        }
    }
}
