package events

import androidx.fragment.app.Fragment
import com.gardevex.funswap.presentation.ui.activities.MainActivity

/**
 * MainActivity's tagged actions: kind 2 logs a session event ([first] the name, [second] the activity) to Firebase
 * Analytics; kind 1 ([first] the activity, [second] a screen) binds that screen as the host of the shared processing
 * dialog ([MainActivity.sharedInstance]): a swap or an enhancement has started, and the dialog shows over the screen
 * until the result (or the failure) dismisses it through `handleCallback`.
 */
class PendingAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val activity = second as MainActivity
                activity.firebaseAnalytics?.logEvent(first as String, null)
            }
            else -> MainActivity.sharedInstance.show((second as Fragment).childFragmentManager, (first as MainActivity).logTag)
        }
    }
}
