/*
 * Acts as a no-argument function that yields a ViewModelProvider.Factory. It reads its owner from
 * a Lazy only when called, and picks a branch by the kind code given at construction.
 */
package app.ui.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment

// Prefers the owner's default factory and falls back to the fragment's.
class DefaultFactoryLambda(
    private val fragment: MultiSwapFragment,
    private val ownerProvider: Lazy<*>,
    private val kind: Int
) : () -> ViewModelProvider.Factory {
    /**
     * The Lazy is read here and not in the constructor, so the owner is only resolved when a
     * factory is first asked for. A value that is not a ViewModelStoreOwner throws
     * ClassCastException.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val ownerProducer = ownerProvider
        // Every branch casts the owner the same way and does the same default-factory check.
        if (kind == 0) {
        val ownerViewModelOwner = ownerProducer.value as ViewModelStoreOwner
        if (ownerViewModelOwner is HasDefaultViewModelProviderFactory)
            return ownerViewModelOwner.defaultViewModelProviderFactory
        return fragment.defaultViewModelProviderFactory
        } else if (kind == 1) {
        val ownerViewModelOwner = ownerProducer.value as ViewModelStoreOwner
        if (ownerViewModelOwner is HasDefaultViewModelProviderFactory)
            return ownerViewModelOwner.defaultViewModelProviderFactory
        return fragment.defaultViewModelProviderFactory
        } else {
        val ownerViewModelOwner = ownerProducer.value as ViewModelStoreOwner
        if (ownerViewModelOwner is HasDefaultViewModelProviderFactory)
            return ownerViewModelOwner.defaultViewModelProviderFactory
        return fragment.defaultViewModelProviderFactory
        }
    }
}
