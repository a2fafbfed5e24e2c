/*
 * Waits two seconds, then shows the try-limited text; throws if the binding is null by then.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumWeeklyFeaturesFragment
import kotlinx.coroutines.delay

suspend fun hideTryLimitedCoroutine(fragment: PremiumWeeklyFeaturesFragment) {
    delay(2000L)
    UiHelpers.show(fragment.binding!!.tvTryLimited)
}
