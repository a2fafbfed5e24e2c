/*
 * Coroutine body that waits two seconds, then shows the try-limited text and the cross button
 * layout together; the binding must still be non-null at that point.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumYearlyComparisonFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TryLimitedShowCoroutine(private val fragment: PremiumYearlyComparisonFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        delay(2000L)
        UiHelpers.show(fragment.binding!!.tvTryLimited)
        UiHelpers.show(fragment.binding!!.crossBtnLayout)
    }
}
