/*
 * Returns a value from the fragment's host activity on each call: kind 0 gives its ViewModelStore,
 * 1 its creation extras, and any other kind its provider factory.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment

class SourcePickerViewModelSource(
    private val fragment: SourcePickerFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
