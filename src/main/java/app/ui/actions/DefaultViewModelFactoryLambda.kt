/*
 * Supplies a ViewModelProvider.Factory built from a lazily resolved owner. All three kind branches
 * do the same thing: resolve the lazy owner, use its default factory if it implements
 * HasDefaultViewModelProviderFactory, and otherwise fall back to the fragment's own default
 * factory.
 */
package app.ui.actions

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment

class DefaultViewModelFactoryLambda(
    val fragment: VideoSwapFragment,
    val ownerLazy: Lazy<Any?>,
    val kind: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        when (kind) {
            0 -> {
                // Reading value forces the lazy on first use; a null owner, or one of another
                // type, yields the fragment's factory.
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            1 -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val owner = ownerLazy.value
                return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
