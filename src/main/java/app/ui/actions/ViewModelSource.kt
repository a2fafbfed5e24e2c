package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment

/**
 * Returns part of the hosting activity's ViewModel setup, chosen by mode: 0 gives the store, 1 the
 * default creation extras, and 2 the default factory. Any other mode returns the fragment itself.
 * Modes 0 to 2 throw if the fragment is not attached.
 */
internal class ViewModelSource(
    private val fragment: SeeMoreFragment,
    private val mode: Int
) : () -> Any {

    override fun invoke() : Any {
        return when (mode) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else ->{
                fragment
            }
        }
        }

}
