/*
 * While the fragment is active and the pager is not on its last page, waits 3700 ms and runs
 * NativeAdVisibility with code 2, rechecking isActive after each wait. An empty or missing adapter
 * makes the bound -1, so the loop never runs.
 */
package app.ui.actions

import app.databinding.LayoutOnboardingBinding as LayoutBinding
import androidx.viewpager2.widget.ViewPager2
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment
import kotlinx.coroutines.delay

class OnboardingAutoScroll(
    private val fragment: OnboardingFragment,
    private val pager: LayoutBinding
) {
    suspend fun execute() {
        while (fragment.isActive && (pager.pagerView as ViewPager2).currentItem < ((pager.pagerView as ViewPager2).adapter?.itemCount ?: 0) - 1) {
            delay(3700)
            if (!fragment.isActive) break
            UiHelpers.invokeSafely(NativeAdVisibility(pager,2))
        }
    }
}
