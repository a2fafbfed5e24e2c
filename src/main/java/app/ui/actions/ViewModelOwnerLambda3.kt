/*
 * Mode 0 returns the host activity's ViewModelStore, mode 1 its default creation extras, mode 2
 * its default factory, and any other mode the fragment itself; requireActivity throws when the
 * fragment is detached.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment

class ViewModelOwnerLambda3(
    val fragment: SavedImageFragment,
    val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
