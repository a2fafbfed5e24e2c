/*
 * Starts a multi-swap submission and records it.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.ads.Analytics
import app.ads.AppsFlyerLaunchListener
import app.locale.AppConstants
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment

/**
 * It first sets the background image to multi swap and hands a submit lambda to UiHelpers.execute,
 * then logs three session events and one AppsFlyer event.
 */
fun multiSwapLogCoroutine(activity: FragmentActivity, fragment: MultiSwapFragment) {
    AppState.backgroundImage = AppConstants.MULTI_SWAP
    UiHelpers.execute(MultiSwapSubmitLambda(activity, fragment))
    // The cast runs after the submit is handed off, and throws if the activity is not a
    // MainActivity.
    val mainActivity = activity as MainActivity
    mainActivity.logSessionEvent("faceswap_multi_api_call")
    mainActivity.logSessionEvent("swap_face_general")
    mainActivity.logSessionEvent("swap_face_multi")
    Analytics.appsFlyer?.logEvent(activity, "swap_face_general", null, AppsFlyerLaunchListener(1))
}
