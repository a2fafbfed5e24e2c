package events

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.gardevex.funswap.presentation.ui.activities.MainActivity

/**
 * MainActivity's tagged actions: kind 2 logs a session event ([first] the name, [second] the activity) to Firebase
 * Analytics; kind 1 ([first] the activity, [second] a screen) returns from that screen to the previous one.
 */
class PendingAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                val activity = second as MainActivity
                activity.firebaseAnalytics?.logEvent(first as String, null)
            }
            else -> NavHostFragment.findNavController(second as Fragment).navigateUp()
        }
    }
}
