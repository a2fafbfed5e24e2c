/*
 * Routes home's LiveData into the screen through one observer class. Kind 0 passes each premium
 * value to SwitchTask case 19 inside UiHelpers.invokeSafely. Every other kind treats the value as
 * the whole list of home cards and mirrors it into AppState.imagesList and the images adapter.
 */
package app.ui.actions

import androidx.lifecycle.Observer
import app.json.SwitchTask
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.domain.models.BeforeAfterItem
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment

/** Home's observers by [kind]: 0 premium state (premium hides the offer views), 1 the home cards of the gallery strip. */
class HomeObservers(private val fragment: HomeFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> UiHelpers.invokeSafely(SwitchTask(19, value, fragment))
            else -> {
                // A null emission fails this cast before either list is cleared.
                val items = value as List<BeforeAfterItem>
                AppState.imagesList.clear()
                AppState.imagesList.addAll(items)
                // Both copies are replaced wholesale on each emission, so AppState and the adapter
                // hold the same cards.
                fragment.imagesAdapter.items.clear()
                fragment.imagesAdapter.items.addAll(items)
                fragment.imagesAdapter.notifyDataSetChanged()
                // The adapter is set again after the notify; once the view is gone the binding is
                // null and this step is skipped.
                fragment.binding?.rvPhotos?.adapter = fragment.imagesAdapter
            }
        }
    }
}
