/*
 * Supplies, according to mode, one of the three values an activity-scoped view model lookup needs
 * from the fragment's host activity: its ViewModelStore, its default creation extras or its
 * default provider factory.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.FreeTrialMonthHalloweenFragment

internal class ActivityViewModelLambda(
    private val fragment: FreeTrialMonthHalloweenFragment,
    private val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // requireActivity throws if the fragment is not attached, so invoke must run after
        // attachment; any mode other than 0 or 1 returns the factory.
        return when (this.mode) {
            0 -> {
                val viewModelStore = this.fragment.requireActivity().viewModelStore
                viewModelStore
            }
            1 -> {
                val defaultViewModelCreationExtras = this.fragment.requireActivity().defaultViewModelCreationExtras
                defaultViewModelCreationExtras
            }
            else -> {
                val defaultViewModelProviderFactory = this.fragment.requireActivity().defaultViewModelProviderFactory
                defaultViewModelProviderFactory
            }
        }
    }
}
