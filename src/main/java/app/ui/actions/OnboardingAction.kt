package app.ui.actions

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui2.BackPressCallback
import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment
import com.gardevex.funswap.presentation.ui.fragments.OnboardingVideoFragment
import kotlinx.coroutines.launch

/**
 * OnboardingFragment's steps by [kind]: 0 builds the page adapter (one OnboardingVideoFragment per page, given the pages'
 * videos and its index), 1 sets up the pager (adapter, dots, page callback), 2 holds back presses and starts the
 * auto-scroll, 3 (skip) ends onboarding and 4 (back) shows the previous page.
 */
class OnboardingAction(private val fragment: OnboardingFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val binding = fragment.binding
        when (kind) {
            0 -> return object : FragmentStateAdapter(fragment) {
                override fun getItemCount() = fragment.lazyConfig.value.size
                override fun createFragment(position: Int): Fragment =
                    OnboardingVideoFragment().apply { items.addAll(fragment.lazyConfig.value); currentIndex = position }
            }
            1 -> binding?.run {
                pager.adapter = fragment.lazyRunnable.value as FragmentStateAdapter
                indicator.setViewPager2(pager)
                fragment.pageChangeCallback = OnboardingPageChangeListener(this, fragment).also { pager.registerOnPageChangeCallback(it) }
            }
            2 -> binding?.let {
                fragment.adHandle = BackPressCallback(17, fragment).also { fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, it) }
                fragment.viewLifecycleOwner.lifecycleScope.launch { OnboardingAutoScroll(fragment, it).execute() }
            }
            3 -> fragment.finishOnboarding()
            else -> binding?.run { pager.currentItem = pager.currentItem - 1 }
        }
        return Unit
    }
}
