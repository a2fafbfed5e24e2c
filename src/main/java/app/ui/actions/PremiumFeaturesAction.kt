/*
 * Runs one of three back-navigation steps for the premium screen, chosen by kind.
 */
package app.ui.actions

import app.ui2.BackPressCallback
import app.locale.AppState
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.PremiumWeeklyFeaturesFragment

class PremiumFeaturesAction(
    private val fragment: PremiumWeeklyFeaturesFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 stores the callback on the fragment even when no activity is attached,
                // and in that case it is never registered with a dispatcher.
                val callback = BackPressCallback(10, fragment)
                fragment.backCallback = callback
                fragment.activity?.onBackPressedDispatcher?.addCallback(callback)
            }

            1 -> {
                val vm = fragment.navigationViewModel.value
                // Navigates to the main screen only when the pending destination is the preview
                // screen.
                if (vm.pendingId == R.id.previewFragment) vm.emitNavigationEvent(R.id.mainFragment)
            }

            else -> {
                val act = fragment.activity
                if (act != null && act is MainActivity) {
                    // The logged event name depends on whether notifications are enabled. The
                    // premium request that follows runs only when a face was detected.
                    if (AppState.isNotificationEnabled) act.logSessionEvent("fob_premium_closed_back_btn")
                    else act.logSessionEvent("ob_premium_closed_back_btn")
                }

                if (AppState.isFaceDetected) {
                    fragment.requestPremiumAccess()
                }
            }
        }
    }
}
