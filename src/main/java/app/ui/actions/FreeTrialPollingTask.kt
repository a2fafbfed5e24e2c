/*
 * Waits three seconds before the first run, and each run goes through UiHelpers.invokeSafely; the
 * loop has no exit of its own and stops only through cancellation.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment
import kotlinx.coroutines.delay

/** Runs FreeTrialClickAction2 every 3 seconds until the coroutine is cancelled. */
class FreeTrialPollingTask(private val fragment: FreeTrialMonthFragment) {
    suspend fun poll() {
        delay(3000L)
        while (true) {
            UiHelpers.invokeSafely(FreeTrialClickAction2(fragment, 5))
            delay(3000L)
        }
    }
}
