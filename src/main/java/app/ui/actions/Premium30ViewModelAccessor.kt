/*
 * Lazily yields one of the hosting activity's ViewModel inputs for activity-scoped ViewModel
 * lookup from the premium fragment.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.Premium30Fragment

// variant selects which activity-scoped value is returned
class Premium30ViewModelAccessor(private val fragment: Premium30Fragment, private val variant: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (variant) {
            // requireActivity throws IllegalStateException if invoked while detached; any variant
            // other than 0 or 1 yields the factory.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
