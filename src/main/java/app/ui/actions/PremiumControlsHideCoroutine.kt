/*
 * After two seconds, shows the renew label and the close-button layout of the premium pager;
 * binding must still exist then.
 */
package app.ui.actions

import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import kotlinx.coroutines.delay

suspend fun premiumControlsHideCoroutine(
    fragment: PremiumViewPagerFragment
) {
    delay(2000)
    UiHelpers.show(fragment.binding!!.tvRenew)
    UiHelpers.show(fragment.binding!!.crossBtnLayout)
}
