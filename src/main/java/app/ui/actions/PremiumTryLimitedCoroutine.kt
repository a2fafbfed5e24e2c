/*
 * Waits two seconds inside a coroutine, then makes the fragment's tvTryLimited view visible
 * through UiHelpers.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumYearlyComparisonFragment

/** PremiumYearlyComparisonFragment: shows tvTryLimited after 2s delay */
class PremiumTryLimitedCoroutine(
    private val fragment: PremiumYearlyComparisonFragment
) {
    suspend fun invokeSuspend() {
        kotlinx.coroutines.delay(2000)
        // Throws if the fragment's view binding is gone when the wait ends.
        val b = fragment.binding!!
        UiHelpers.show(b.tvTryLimited)
    }
}
