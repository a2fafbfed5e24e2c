/*
 * Builds one lazily requested object chosen by kind: a view-model provider factory for one of
 * eight fragment types, a private SharedPreferences, or a DataStore preferences file. What owner
 * and source must be depends on kind. Each branch casts them without a check, so a mismatched pair
 * throws ClassCastException.
 */
package app.ui.actions

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.datastore.PreferenceKey
import androidx.datastore.dataStoreFile
import com.gardevex.funswap.presentation.ui.fragments.ChooseAvatarTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import com.gardevex.funswap.presentation.ui.fragments.SavedImageFragment
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment
import com.gardevex.funswap.presentation.ui.fragments.ShowSavedImageFragment
import com.gardevex.funswap.presentation.ui.fragments.VideoResultFragment

class ProviderLambda(val kind: Int, val owner: Any, val source: Any) :
    () -> Any {
    /**
     * Kinds 0 to 7 share one pattern and differ only in the fragment type that owner is cast to.
     */
    override fun invoke(): Any = when (kind) {
            // Reading source forces the lazy value, which must be a ViewModelStoreOwner. Its own
            // default factory is used when it implements HasDefaultViewModelProviderFactory;
            // otherwise the fragment's factory is the fallback. For example, kind 7 with a plain
            // store owner returns the VideoResultFragment's factory.
            7 -> ((this.source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.owner as VideoResultFragment).defaultViewModelProviderFactory
            6 -> ((this.source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.owner as ShowSavedImageFragment).defaultViewModelProviderFactory
            5 -> ((this.source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.owner as SeeMoreFragment).defaultViewModelProviderFactory
            4 -> ((this.source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.owner as SavedImageFragment).defaultViewModelProviderFactory
            3 -> ((this.source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.owner as HomeFragment).defaultViewModelProviderFactory
            2 -> ((this.source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.owner as CreationsFragment).defaultViewModelProviderFactory
            1 -> ((this.source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.owner as ChooseTemplateFragment).defaultViewModelProviderFactory
            // The when matches by value, so listing kind 0 after the others does not change which
            // branch runs.
            0 -> ((this.source as Lazy<*>).value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: (this.owner as ChooseAvatarTemplateFragment).defaultViewModelProviderFactory
            // Kind 8 reads source as a preferences name. Any other kind reads it as a
            // PreferenceKey and returns the DataStore file named after the key plus
            // .preferences_pb, so a key named settings gives settings.preferences_pb.
            8 -> (this.owner as Context).getSharedPreferences(this.source as String, Context.MODE_PRIVATE)
            else -> (this.owner as Context).dataStoreFile(
                (this.source as PreferenceKey).name + ".preferences_pb"
            )
        }
}
