/*
 * Records the start of a video swap. It sets AppState.backgroundImage to the video-swap
 * background, runs VideoSwapCallback kind 1 through invokeSafely2, then logs three session events
 * on MainActivity and one AppsFlyer event. SwapFaceVideoCoroutine runs it on Dispatchers.Main.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment
import app.ads.AppsFlyerLaunchListener
import app.ads.Analytics
import app.locale.AppState
import app.locale.AppConstants
import app.locale.invokeSafely2
import kotlinx.coroutines.CoroutineScope

class VideoSwapEventCoroutine(
    val activity: FragmentActivity,
    val fragment: VideoSwapFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppState.backgroundImage = AppConstants.videoSwapBackground
        invokeSafely2(VideoSwapCallback(activity, fragment, 1))
        // The cast throws if the activity is not a MainActivity, after the state change and
        // callback have already run.
        val mainActivity = activity as MainActivity
        mainActivity.logSessionEvent("video_swap_general")
        mainActivity.logSessionEvent("video_swap")
        mainActivity.logSessionEvent("video_swap_api_call")
        val appsFlyerLib = Analytics.appsFlyerLib
        // Skipped when appsFlyerLib is null; the event carries no values.
        appsFlyerLib?.logEvent(activity, "video_swap_general", null, AppsFlyerLaunchListener(1))
    }
}
