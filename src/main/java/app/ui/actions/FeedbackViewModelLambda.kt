package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.FeedbackFragment

class FeedbackViewModelLambda<T>(
    private val fragment: FeedbackFragment,
    private val action: Int
) : Function0<T> {
    /**
     * Code 0 returns the activity's store, 1 its creation extras, and any other code its factory.
     * This shares the view model with the activity.
     */
    override fun invoke(): T {
        return when (action) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        } as T
    }
}
