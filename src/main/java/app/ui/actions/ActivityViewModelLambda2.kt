/*
 * Supplies, by id, the host activity's view model store (0), creation extras (1) or provider
 * factory (2); any other id returns the fragment itself.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment

class ActivityViewModelLambda2(
    private val fragment: MultiSwapFragment,
    private val id: Int
) : Function0<Any> {
    override fun invoke(): Any = when (id) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment
        4 -> fragment
        else -> fragment
    }
}
