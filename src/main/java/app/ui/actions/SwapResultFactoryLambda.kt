/*
 * Picks the ViewModelProvider.Factory for a ViewModel tied to SwapResultFragment. It uses the
 * lazily supplied store owner's default factory when the owner has one, and the fragment's own
 * default factory otherwise. Both type branches run identical steps, so every type value, zero or
 * not, gives the same factory.
 */
package app.ui.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gardevex.funswap.presentation.ui.fragments.SwapResultFragment

class SwapResultFactoryLambda(private val target: SwapResultFragment, private val source: Lazy<ViewModelStoreOwner>, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        if (this.type != 0) {
            // Reading value runs the Lazy initializer on the first call, so the store owner is
            // created no earlier than when a factory is requested.
            val storeOwner: ViewModelStoreOwner = this.source.value
            val factoryOwner: HasDefaultViewModelProviderFactory?
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                factoryOwner = storeOwner
            } else {
                factoryOwner = null
            }

            // This is null only when the owner lacks the interface, for example a bare
            // ViewModelStoreOwner. A Fragment or ComponentActivity owner supplies its own factory.
            val factory: ViewModelProvider.Factory? = factoryOwner?.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            } else {
                val fallback: ViewModelProvider.Factory = this.target.defaultViewModelProviderFactory
                return fallback
            }
        } else {
            val storeOwner: ViewModelStoreOwner = this.source.value
            val factoryOwner: HasDefaultViewModelProviderFactory?
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                factoryOwner = storeOwner
            } else {
                factoryOwner = null
            }

            val factory: ViewModelProvider.Factory? = factoryOwner?.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            } else {
                val fallback: ViewModelProvider.Factory = this.target.defaultViewModelProviderFactory
                return fallback
            }
        }
    }
}
