/*
 * Suspends for two seconds, then shows tvTryLimited and crossBtnLayout from the fragment's
 * binding, in that order.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumYearlyComparisonFragment
import kotlinx.coroutines.delay

/** PremiumYearlyComparisonFragment: reveal UI after 2s delay */
class PremiumYearlyRevealCoroutine(
    private val fragment: PremiumYearlyComparisonFragment
) {
    suspend fun invokeSuspend() {
        delay(2000)
        // The binding is read only after the delay, so it must still be non-null when the wait
        // ends.
        val b = fragment.binding!!
        UiHelpers.show(b.tvTryLimited)
        UiHelpers.show(b.crossBtnLayout)
    }
}
