/*
 * Lazily supplies a view-model dependency from the fragment's host activity, picked by kind.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.ShowSavedImageFragment

class FragmentStoreLambda(val fragment: ShowSavedImageFragment, val kind: Int) :
    () -> Any {
    /**
     * Kinds 0, 1 and 2 give the store, creation extras and factory; any other kind returns the
     * fragment itself.
     */
    override fun invoke(): Any = when (kind) {
            0 -> this.fragment.requireActivity().viewModelStore
            1 -> this.fragment.requireActivity().defaultViewModelCreationExtras
            2 -> this.fragment.requireActivity().defaultViewModelProviderFactory
            else -> this.fragment
        }
}
