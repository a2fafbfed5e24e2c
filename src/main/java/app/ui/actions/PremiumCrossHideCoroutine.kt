/*
 * Waits two seconds, then shows the premium pager's close-button layout; binding must be non-null
 * then.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import kotlinx.coroutines.delay

suspend fun premiumCrossHideCoroutine(
    fragment: PremiumViewPagerFragment
) {
    delay(2000)
    UiHelpers.show(fragment.binding!!.crossBtnLayout)
}
