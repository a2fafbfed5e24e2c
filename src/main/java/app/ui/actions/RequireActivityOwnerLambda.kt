/*
 * Returns the host activity's view-model store, creation extras or default factory, chosen by
 * kind.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.SplashFragment

class RequireActivityOwnerLambda(
    private val fragment: SplashFragment,
    private val kind: Int
) : () -> Any {
    /**
     * requireActivity throws IllegalStateException while the fragment is not attached. The result
     * is typed Any, so callers must cast it.
     */
    override fun invoke(): Any {
    // Kinds 0 and 3 give the store, 1 and 4 the extras, and 2 or any other value the factory.
    if (kind==0)
        return fragment.requireActivity().viewModelStore
        if (kind==1)
        return fragment.requireActivity().defaultViewModelCreationExtras
        else if (kind==2)
        return fragment.requireActivity().defaultViewModelProviderFactory
        else if (kind==3)
        return fragment.requireActivity().viewModelStore
        else if (kind==4)
        return fragment.requireActivity().defaultViewModelCreationExtras
        else return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
