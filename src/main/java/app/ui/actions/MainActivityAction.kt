/*
 * Runs one MainActivity-related task, chosen by an integer id, when invoked as a () -> Unit. Ids
 * 10 and 11 call FunSolBillingHelper.subscribe with the primary or secondary topic, 18 logs splash
 * events, and 19 may log a weekly-prompt display. Every other id calls
 * MainActivity.sharedInstance.handleCallback.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.ads.Analytics
import app.ads.AppsFlyerLaunchListener
import app.ads.PremiumState
import app.config.AdConfig2
import app.locale.AppConstants
import app.locale.AppState
import com.funsol.iap.billing.FunSolBillingHelper
import com.gardevex.funswap.presentation.ui.activities.MainActivity

class MainActivityAction (
    private val activity: FragmentActivity,
    private val id : Int

) : () -> Unit {

    override fun invoke() {
        when (id)
        {
            10 ->
            {
                FunSolBillingHelper(activity).subscribe(activity,AppConstants.topicPrimary,"")
            }

            11 ->
            {
                FunSolBillingHelper(activity).subscribe(activity,AppConstants.topicSecondary,"")
            }

            18 -> {
                // The AppsFlyer call is skipped when Analytics.appsFlyerLib is null, but the
                // session events below are logged either way.
                Analytics.appsFlyerLib
                    ?.logEvent(
                        activity,
                        "splash_screen",
                        null,
                        AppsFlyerLaunchListener(1)
                    )

                // The cast throws ClassCastException if the activity is not a MainActivity. With
                // pageIndex 1 this logs splash_onCreate_1, app_open_count_1 and first_time_splash,
                // while pageIndex 3 logs only the two suffixed events.
                val activityObj = (activity as MainActivity)
                activityObj.logSessionEvent("splash_screen_display")
                activityObj.logSessionEvent("splash_onCreate_${AppState.pageIndex}")
                activityObj.logSessionEvent("app_open_count_${AppState.pageIndex}")

                when (AppState.pageIndex) {
                    1 -> activityObj.logSessionEvent("first_time_splash")
                    2 -> activityObj.logSessionEvent("second_time_splash")
                }

            }

            19 -> {

                // Both conditions must hold, so step 3 for a premium user, or any other step, logs
                // nothing.
                if (AdConfig2.weeklyPromptStep == 3 && !PremiumState.isPremium) {
                    (activity as MainActivity).logSessionEvent("ob_premium_weekly_display")
                }

            }


            else ->
            {
                // fails fast when not hosted by MainActivity
                activity as MainActivity
                MainActivity.sharedInstance.handleCallback()
            }
        }


    }
}
