/*
 * Waits two seconds, then passes the renew text and the close-button layout to show on the premium
 * pager screen. binding!! throws if the binding is null by then.
 */
package app.ui.actions

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment
import kotlinx.coroutines.delay

internal suspend fun premiumRenewDelay(fragment: PremiumViewPagerFragment) {
    delay(2000)
    val binding = fragment.binding!!
    val textView = binding.tvRenew as TextView
    UiHelpers.show(textView)
    val binding2 = fragment.binding!!
    val constraintLayout = binding2.crossBtnLayout as ConstraintLayout
    UiHelpers.show(constraintLayout)
}
