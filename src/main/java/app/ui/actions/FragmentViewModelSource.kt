/*
 * Returns a value picked by kind on each call: 0 gives the host activity's ViewModelStore, 1 its
 * creation extras, 2 its provider factory, and any other kind the fragment itself.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment

class FragmentViewModelSource(
    private val fragment: ChooseAvatarTemplateFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached to an
     * activity.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
