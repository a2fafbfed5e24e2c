/*
 * Lazily yields a value for ViewModel lookup from the swap result fragment. Variants 0 to 2 give
 * the activity's store, creation extras or default factory, and any other variant gives the
 * fragment itself.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment

// variant selects which activity-scoped value, or the fragment itself, is returned
class SwapResultViewModelAccessor(private val fragment: SwapResultFragment, private val variant: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            // requireActivity throws IllegalStateException when the fragment is detached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment
            else -> fragment
        }
    }
}
