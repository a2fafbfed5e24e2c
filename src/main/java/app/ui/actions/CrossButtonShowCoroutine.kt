/*
 * Coroutine body that waits two seconds, then reveals the cross button layout; the fragment's
 * binding must still be non-null when the delay ends.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumYearlyComparisonFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CrossButtonShowCoroutine(private val fragment: PremiumYearlyComparisonFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        delay(2000L)
        UiHelpers.show(fragment.binding!!.crossBtnLayout)
    }
}
