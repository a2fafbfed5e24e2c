/*
 * Suspends for two seconds, then shows the fragment's cross button layout; the binding must still
 * be non-null when the delay ends.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumWeeklyFeaturesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CrossButtonDelayCoroutine(
    private val fragment: PremiumWeeklyFeaturesFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        UiHelpers.show(fragment.binding!!.crossBtnLayout)
    }
}
