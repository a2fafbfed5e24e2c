/*
 * Returns the hosting activity's ViewModelStore for kind 0, its default creation extras for kind
 * 1, and its default factory otherwise, so a view model can be scoped to that activity;
 * requireActivity throws if PremiumViewPagerFragment is not attached.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.PremiumViewPagerFragment

class ViewModelOwnerLambda(
    val fragment: PremiumViewPagerFragment,
    val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
