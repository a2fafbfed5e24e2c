/*
 * Acts as a no-argument function that returns the host activity's view-model store for code 0, its
 * default creation extras for code 1, or its default factory for any other code.
 */
package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.OnboardingFragment

class OnboardingViewModelLambda(
    private val fragment: OnboardingFragment,
    private val action: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (action) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
