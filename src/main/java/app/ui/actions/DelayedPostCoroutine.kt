/*
 * Waits two seconds, then runs FreeTrialFragmentAction with kind 3 on the fragment through
 * UiHelpers.invokeSafely.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthHalloweenFragment
import app.locale.UiHelpers
import kotlinx.coroutines.delay

suspend fun delayedPostCoroutine(
    fragment: FreeTrialMonthHalloweenFragment
) {
    delay(2000)
    UiHelpers.invokeSafely(FreeTrialFragmentAction(fragment, 3))
}
