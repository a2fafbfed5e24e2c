package app.ui.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment

class FragmentViewModelFactoryProvider(
    private val fragment: SingleSwapFragment,
    private val storeProvider: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : () -> ViewModelProvider.Factory {

    // Every kind resolves the factory the same way: the owner's own factory, else the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading storeProvider.value forces the lazy owner to be created on the first call.
        return (storeProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
