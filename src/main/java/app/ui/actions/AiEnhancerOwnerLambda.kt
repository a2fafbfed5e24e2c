/*
 * Supplies a ViewModel factory on demand, preferring the default factory of the lazily resolved
 * store owner.
 */
package app.ui.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment

class AiEnhancerOwnerLambda(
    private val owner: AiEnhancerFragment,
    private val viewModelStoreOwner: Lazy<*>,
    // Both variants behave the same
    private val variant: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy to initialize; if the owner lacks a default factory, the
        // fragment's own default factory is used.
        return (viewModelStoreOwner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory
    }
}
