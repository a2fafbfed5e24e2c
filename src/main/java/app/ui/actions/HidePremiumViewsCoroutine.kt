/*
 * After a two-second delay, shows the try-limited text and the cross-button layout; throws if the
 * binding is null by then.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumWeeklyFeaturesFragment
import kotlinx.coroutines.delay

suspend fun hidePremiumViewsCoroutine(fragment: PremiumWeeklyFeaturesFragment) {
    delay(2000L)
    UiHelpers.show(fragment.binding!!.tvTryLimited)
    UiHelpers.show(fragment.binding!!.crossBtnLayout)
}
