package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import app.network.PartFactory
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import java.util.TimeZone

class AiEnhancerAnalyticsTask(
    private val fragment: AiEnhancerFragment,
    private val activity: FragmentActivity
) {
    fun run() {
        // Nothing is sent while this value is null. Otherwise it goes as the fourth part, after
        // time zone, package name and app id.
        val uid = AppState.errorMessage
        if (uid != null) {
            fragment.enhancerViewModel.swapFace(
                PartFactory.create(null, TimeZone.getDefault().id),
                PartFactory.create(null, (activity as MainActivity).packageName),
                PartFactory.create(null, "YOUR_APP_ID"),
                PartFactory.create(null, uid)
            )
        }
    }
}
