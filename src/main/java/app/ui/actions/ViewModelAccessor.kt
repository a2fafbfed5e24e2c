/*
 * Resolves the lazy owner on each call. For even ids 0 through 16 it returns the owner's ViewModel
 * store. For any other id it returns the owner's default creation extras, or CreationExtras.Empty
 * when the owner has no default factory.
 */
package app.ui.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelAccessor(
    private val fragment: Lazy<Any?>,
    private val id: Int,
) : () -> Any {
    override operator fun invoke(): Any {
        val s = fragment
        val viewModelStoreProducer = when(id) {  0, 2, 4, 6, 8, 10, 12, 14, 16 -> {
                (s.value as ViewModelStoreOwner).viewModelStore
        }
            else ->  {
                    (s.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
        return viewModelStoreProducer
    }
}
