/*
 * Returns, by kind, the host activity's view model store (0), creation extras (1) or provider
 * factory (2), and otherwise the fragment itself.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment

class ViewModelOwnerLambda2(
    private val fragment: ChooseTemplateFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment
    }
}
