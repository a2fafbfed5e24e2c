/*
 * Handles a single face swap: it runs SingleSwapClickAction with selector 2 through
 * UiHelpers.invokeSafely, then logs three session events and, when available, one AppsFlyer event.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.appsflyer.AppsFlyerLib
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import app.ads.Analytics
import app.ads.AppsFlyerLaunchListener
import app.locale.UiHelpers
import kotlinx.coroutines.CoroutineScope

class SwapFaceEventCoroutine(
    private val activity: FragmentActivity,
    private val fragment: SingleSwapFragment,
    private val text: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UiHelpers.invokeSafely(SingleSwapClickAction(text, activity, fragment, 2))
        // The activity must be a MainActivity. Otherwise this cast throws after the click action
        // has already run, and no event is logged.
        val local = activity as MainActivity
        local.logSessionEvent("swap_face_general")
        local.logSessionEvent("swap_face_single")
        local.logSessionEvent("faceswap_api_call")
        // A null Analytics.appsFlyer skips only the AppsFlyer event, because the three session
        // events are already logged by then.
        val appsFlyer: AppsFlyerLib? = Analytics.appsFlyer
        if (appsFlyer != null) {
            appsFlyer.logEvent(activity, "swap_face_general", null, AppsFlyerLaunchListener(1))
        }
    }
}
