/*
 * Waits three seconds, then runs a FreeTrialFragmentAction on the fragment through
 * UiHelpers.invokeSafely.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.FreeTrialFragment
import kotlinx.coroutines.delay

suspend fun freeTrialDelayCoroutine(fragment: FreeTrialFragment) {
    delay(3000)
    UiHelpers.invokeSafely(FreeTrialFragmentAction(fragment, 6))
}
