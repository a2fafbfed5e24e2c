/*
 * Binds the creations screen. Kind 0 fills the list adapter from AppState.pendingUploads in
 * reverse order and attaches it, kind 1 switches to the empty-state views, kind 2 shows the list
 * and sets the bar title, and any other kind only hides the list. Every branch reads
 * fragment.binding with !!, so it must run while the fragment's view exists.
 */
package app.ui.actions

import app.listeners.ActivityTimer
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment

/**
 * Runs one of the [CreationsFragment] UI actions, selected by [kind].
 */
class CreationsLambda(
    private val fragment: CreationsFragment,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val bind = fragment.binding!!
                // A fixed size lets the RecyclerView skip relaying itself out when item changes
                // don't alter its own size.
                bind.creationsRecyclerView.setHasFixedSize(true)
                val adapter = fragment.adapter.value
                adapter.callback =
                    ActivityTimer(fragment, 18)
                bind.creationsRecyclerView.adapter = adapter
                // Newest creations first.
                val imageNames = AppState.pendingUploads.asReversed()
                // The adapter's list is cleared and refilled in place, then a full refresh is
                // sent. For example, uploads [a, b, c] show as c, b, a.
                val images = adapter.images
                images.clear()
                images.addAll(imageNames)
                adapter.notifyDataSetChanged()
            }

            1 -> {
                val bind = fragment.binding!!
                UiHelpers.hide(bind.creationsRecyclerView)
                UiHelpers.hide(bind.ivSavedImage)
                UiHelpers.hide(bind.buttonBar.ivBack)
                UiHelpers.hide(bind.bottomLayout)
                UiHelpers.show(bind.ivNoImages)
                UiHelpers.show(bind.tvNothingFound)
            }

            2 -> {
                val bind = fragment.binding!!
                UiHelpers.hide(bind.ivNoImages)
                UiHelpers.hide(bind.tvNothingFound)
                UiHelpers.hide(bind.ivSavedImage)
                UiHelpers.hide(bind.bottomLayout)
                UiHelpers.show(bind.creationsRecyclerView)
                bind.buttonBar.categoryName.text = fragment.getString(R.string.creations)
            }

            else -> {
                val bind = fragment.binding!!
                UiHelpers.hide(bind.creationsRecyclerView)
            }
        }
    }
}
