/*
 * Supplies the ViewModel factory for the fragment. It uses the lazily resolved owner's default
 * factory when the owner has one, otherwise the fragment's own default factory.
 */
package app.ui.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment

/** UploadTabFragment: DefaultViewModelProviderFactory lambda */
class UploadTabViewModelFactoryProvider(
    private val fragment: UploadTabFragment,
    private val ownerProvider: Lazy<ViewModelStoreOwner>, private val tapIndex: Int
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * Every tapIndex branch is identical, so the index does not change the result; reading
     * ownerProvider.value resolves the lazy owner on the first call.
     */
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = when (tapIndex) {
        0 -> (ownerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        1 -> (ownerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else -> (ownerProvider.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
