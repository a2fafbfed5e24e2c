/*
 * After a two-second suspending delay, shows the limited-try text and close button, provided the
 * binding is still set.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumWeeklyFeaturesFragment
import kotlinx.coroutines.delay

suspend fun PremiumWeeklyFeaturesFragment.tryLimitedHide() {
    delay(2000L)
    UiHelpers.show(binding!!.tvTryLimited)
    UiHelpers.show(binding!!.crossBtnLayout)
}
