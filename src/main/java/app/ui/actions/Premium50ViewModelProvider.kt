package app.ui.actions

import com.gardevex.funswap.presentation.ui.fragments.Premium50Fragment

// Supplies the activity's view model store, creation extras or factory, by kind.
class Premium50ViewModelProvider(
    private val fragment: Premium50Fragment,
    val kind: Int,
) : () -> Any {

    /**
     * Any kind other than 0 or 1 returns the factory. requireActivity throws if the fragment is
     * detached.
     */
    override operator fun invoke(): Any = when(kind){
        0->fragment.requireActivity().viewModelStore
        1->fragment.requireActivity().defaultViewModelCreationExtras
        else->fragment.requireActivity().defaultViewModelProviderFactory

    }

}
