package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment

/**
 * Supplies the hosting activity's view-model store, creation extras or factory,
 * chosen by [index], for activity-scoped view models.
 */
class LanguagesActivityViewModelLambda(
    @JvmField val fragment: LanguagesFragment,
    @JvmField val index: Int,
) : () -> Any? {
    /**
     * Indices 3 to 5 repeat 0 to 2, and any other index returns the factory. requireActivity
     * throws IllegalStateException if the fragment is not attached.
     */
    override fun invoke(): Any? {
        return when(index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
