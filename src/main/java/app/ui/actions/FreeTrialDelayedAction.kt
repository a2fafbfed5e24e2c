/*
 * Suspends for two seconds, then runs YearlyToCryptoAction with the fragment and 6 through
 * UiHelpers.invokeSafely, so it must be called from a coroutine.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment
import kotlinx.coroutines.delay

internal class FreeTrialDelayedAction(private val fragment: FreeTrialMonthFragment) {

    suspend fun invoke() {
        delay(2000)
        UiHelpers.invokeSafely(YearlyToCryptoAction(fragment, 6))
    }
}
