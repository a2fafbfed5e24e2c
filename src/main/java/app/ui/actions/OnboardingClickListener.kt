/*
 * Handles onboarding button clicks, with a kind fixed at construction choosing the behaviour. Kind
 * 0 logs a next-button event that depends on AppState.pageIndex and then always moves to the next
 * page. Kind 1 and every other kind check the network and run OnboardingAction 3 or 4 through
 * UiHelpers.invokeSafely, or show a connection toast when offline.
 */
package app.ui.actions

import com.gardevex.funswap.R
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment
import app.ads.Analytics
import app.ads.AppsFlyerLaunchListener
import app.locale.AppState
import app.locale.UiHelpers

class OnboardingClickListener(val c: FragmentActivity, private val f: OnboardingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Page index 1 logs to both Analytics and the session log, 2 logs
                // onboarding_2nd_time, and any other index logs onboarding_normal. Every branch
                // casts c to MainActivity, so any other activity throws.
                when (AppState.pageIndex) {
                    1 -> {
                        // AppsFlyer
                        Analytics.instance?.logEvent(
                            c, "fob_feature_next_button",
                            null,
                            AppsFlyerLaunchListener(1)
                        )

                        // Session
                        (c as MainActivity).logSessionEvent("fob_feature_next_button")
                    }
                    2 -> {
                        // Session
                        (c as MainActivity).logSessionEvent("onboarding_2nd_time")
                    }
                    else -> {
                        // Session
                        (c as MainActivity).logSessionEvent("onboarding_normal")
                    }
                }
                f.goToNextPage()
            }
            1 -> {
                val activity = c as MainActivity
                // When offline, only the toast is shown and no action runs; this branch differs
                // from the else branch only in passing 3 instead of 4.
                if (MainActivity.isNetworkAvailable(activity)) UiHelpers.invokeSafely(OnboardingAction(f, 3))
                else Toast.makeText(c, f.getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show()
            }
            else -> {
                val activity = c as MainActivity
                if (MainActivity.isNetworkAvailable(activity)) UiHelpers.invokeSafely(OnboardingAction(f, 4))
                else Toast.makeText(c, f.getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
