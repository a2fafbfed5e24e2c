/*
 * Runs one settings-screen action per case id: sharing the app, opening the privacy policy page,
 * setting the status text, showing the rate dialog or navigating to the ratio check screen. Cases
 * 7 and 8 build a second instance of this class for cases 0 and 1 and run it through
 * UiHelpers.invokeSafely, and case 8 checks the network first. The status-text cases need a live
 * binding and throw IllegalStateException without one.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.widget.Toast
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SettingsFragment
import app.locale.UiHelpers
import app.ui2.DialogHostFragment

class SettingsActionCallback(
    val `$fragment`: SettingsFragment,
    val `$caseId`: Int
) : Function0<Unit> {
    override fun invoke() {
        val fragment = `$fragment`
        // Several ids give the same result: 2 and 9 show ready, 3 and 10 show pending, and 4
        // together with every id not listed shows rejected.
        when (`$caseId`) {
            0 -> {
                val intent = Intent()
                intent.action = "android.intent.action.SEND"
                // The share text names the app by its label and points to its store page by
                // package name, and the send intent is started directly rather than through a
                // chooser.
                val string = fragment.getString(R.string.app_name)
                val context = fragment.activity
                intent.putExtra(
                    "android.intent.extra.TEXT",
                    "I've been using " + string +
                        " to swap faces. Check out app at: https://play.google.com/store/apps/details?id=" +
                        context?.packageName
                )
                intent.type = "text/plain"
                fragment.startActivity(intent)
            }

            1 -> {
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/home")))
            }

            2 -> {
                val binding = fragment.binding
                checkNotNull(binding)
                (binding.statusText as TextView).text = fragment.getString(R.string.ready)
            }

            3 -> {
                val binding2 = fragment.binding
                checkNotNull(binding2)
                (binding2.statusText as TextView).text = fragment.getString(R.string.pending)
            }

            4 -> {
                val binding3 = fragment.binding
                checkNotNull(binding3)
                (binding3.statusText as TextView).text = fragment.getString(R.string.rejected)
            }

            5 -> {
                val context2 = fragment.context
                if (context2 != null) {
                    // Without a context, meaning the fragment is not attached, the tap does
                    // nothing.
                    fragment.showRateUsDialog(context2)
                }
            }

            6 -> {
                // Hands the settings destination id and the ratio check action to
                // DialogHostFragment.navigateTo, with 4 passed as given.
                DialogHostFragment.navigateTo(fragment, Integer.valueOf(R.id.settingsFragment), R.id.navigation_to_ratioCheckFragment, 4)
            }

            7 -> {
                // Re-enters this class with case 0 so that the share runs under invokeSafely
                // instead of directly.
                UiHelpers.invokeSafely(SettingsActionCallback(fragment, 0))
            }

            8 -> {
                val activity = fragment.activity
                if (activity is MainActivity) {
                    if (!MainActivity.isNetworkAvailable(activity)) {
                        // A duration of 0 is Toast.LENGTH_SHORT; offline taps show only the toast,
                        // and a host other than MainActivity does nothing.
                        Toast.makeText(activity, fragment.getString(R.string.no_internet_connection), 0).show()
                    } else {
                        UiHelpers.invokeSafely(SettingsActionCallback(fragment, 1))
                    }
                }
            }

            9 -> {
                val binding4 = fragment.binding
                checkNotNull(binding4)
                (binding4.statusText as TextView).text = fragment.getString(R.string.ready)
            }

            10 -> {
                val binding5 = fragment.binding
                checkNotNull(binding5)
                (binding5.statusText as TextView).text = fragment.getString(R.string.pending)
            }

            else -> {
                val binding6 = fragment.binding
                checkNotNull(binding6)
                (binding6.statusText as TextView).text = fragment.getString(R.string.rejected)
            }
        }
    }

}
