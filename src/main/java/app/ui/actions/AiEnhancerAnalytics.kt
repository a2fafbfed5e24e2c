package app.ui.actions

import androidx.fragment.app.FragmentActivity
import okhttp3.RequestBody
import app.locale.AppConstants
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import java.util.TimeZone

class AiEnhancerAnalytics(
    private val fragment: AiEnhancerFragment,
    private val activity: FragmentActivity
) {
    /**
     * Passes the default time zone id, the package name, a fixed app id and the enhancer option,
     * each as a plain request body, in this order.
     */
    suspend fun run() {
        val viewModel = fragment.getEnhancerViewModel()
        val id = TimeZone.getDefault().id
        val timeZonePart = RequestBody.create(null, id)
        // The activity must be a MainActivity, or this cast throws.
        val packageName = (activity as MainActivity).packageName
        viewModel.swapFace(
            timeZonePart,
            RequestBody.create(null, packageName),
            RequestBody.create(null, "YOUR_APP_ID"),
            RequestBody.create(null, AppConstants.enhancerOption),
        )
    }
}
