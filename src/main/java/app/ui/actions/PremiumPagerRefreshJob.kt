/*
 * Calls PremiumFragmentCallback mode 4 via invokeSafely every 2000 ms; the loop never exits itself
 * and stops only when its coroutine is cancelled during delay.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import kotlinx.coroutines.delay

class PremiumPagerRefreshJob(private val fragment: PremiumViewPagerFragment) {
    suspend fun refreshLoop() {
        while (true) {
            delay(2000)
            UiHelpers.invokeSafely(PremiumFragmentCallback(fragment, 4))
        }
    }
}
