/*
 * Supplies the hosting activity's ViewModel parts for FreeTrialFragment: action 0 gives the store,
 * 1 the creation extras, and any other value the default factory. requireActivity throws if the
 * fragment is detached.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.FreeTrialFragment

class FreeTrialOwnerLambda(private val owner: FreeTrialFragment, private val action: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.action) {
            0 -> {
                return this.owner.requireActivity().viewModelStore
            }
            1 -> {
                return this.owner.requireActivity().defaultViewModelCreationExtras
            }
        }

        return this.owner.requireActivity().defaultViewModelProviderFactory
    }
}
