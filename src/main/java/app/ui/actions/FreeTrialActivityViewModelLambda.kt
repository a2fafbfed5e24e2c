/*
 * Supplies activity-scoped view-model parts: type 0 gives the store, 1 the creation extras, and
 * any other value the factory.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthFragment

class FreeTrialActivityViewModelLambda(
    @JvmField val fragment: FreeTrialMonthFragment,
    @JvmField val type: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when(type) {
            // requireActivity throws if the fragment is not attached when invoked.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
