/*
 * Holds three back-navigation behaviours of the yearly premium comparison screen as one Function0,
 * chosen by variant. Variant 0 creates a BackPressCallback, keeps it on the fragment and registers
 * it with the host activity's dispatcher. Variant 1 emits an exit event only when the pending
 * navigation target is the weekly premium screen. Any other variant logs a back-close event and
 * requests premium access when a face was detected.
 */
package app.ui.actions

import app.generation.NavigationViewModel
import app.locale.AppState
import app.ui2.BackPressCallback
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.PremiumYearlyComparisonFragment

class PremiumBackCallback(val fragment: PremiumYearlyComparisonFragment, val variant: Int) : Function0<Unit> {
    public override final fun invoke() {
        when (variant) {
            0 -> {
                val callback = BackPressCallback(11, fragment)
                fragment.backCallback = callback
                val hostActivity = fragment.activity
                // Without a host activity the callback is still stored on the fragment but never
                // registered.
                if (hostActivity != null) {
                    val dispatcher = hostActivity.onBackPressedDispatcher
                    if (dispatcher != null) {
                        dispatcher.addCallback(callback)
                    }
                }
            }
            1 -> {
                if (fragment.navViewModel.value.pendingId == R.id.weeklyPremium) {
                    NavigationViewModel.emitNavigationEvent(fragment.navViewModel.value, R.id.exit)
                }
            }
            else -> {
                val hostActivity = fragment.activity
                if (hostActivity is MainActivity) {
                    // The event name gets an f prefix when notifications are enabled.
                    if (AppState.isNotificationEnabled) {
                        hostActivity.logSessionEvent("fob_premium_closed_back_btn")
                    } else {
                        hostActivity.logSessionEvent("ob_premium_closed_back_btn")
                    }
                }
                if (AppState.isFaceDetected) {
                    fragment.requestPremiumAccess()
                }
            }
        }
    }
}
