/*
 * Resolves the lazy ViewModelStoreOwner on each call and returns either its ViewModelStore or its
 * creation extras, depending on type. The extras come from the owner's
 * HasDefaultViewModelProviderFactory side when it has one.
 */
package app.ui.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreOwnerLambda(private val owner: Lazy<ViewModelStoreOwner>, private val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Even selectors give the store; all others give the creation extras.
        when (this.type) {
            // Only the even values 0 to 28 are listed, so 30 or -2 take the extras path.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                return this.owner.value.viewModelStore
            }
        }

        val storeOwner: ViewModelStoreOwner = this.owner.value
        val factoryOwner: HasDefaultViewModelProviderFactory?
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            factoryOwner = storeOwner
        } else {
            factoryOwner = null
        }

        // For example, type 1 with an owner lacking the interface returns CreationExtras.Empty,
        // never null.
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
