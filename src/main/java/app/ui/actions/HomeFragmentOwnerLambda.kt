/*
 * Action 0 gives the activity's ViewModelStore, 1 its creation extras and 2 its default factory,
 * all through requireActivity. Any other action returns the HomeFragment itself, which
 * BackgroundTaskLambda selector 6 casts to ViewModelStoreOwner.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.HomeFragment

class HomeFragmentOwnerLambda(private val owner: HomeFragment, private val action: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.action) {
            0 -> {
                return this.owner.requireActivity().viewModelStore
            }
            1 -> {
                return this.owner.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return this.owner.requireActivity().defaultViewModelProviderFactory
            }
        }

        return this.owner
    }
}
