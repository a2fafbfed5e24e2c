/*
 * Switches the see-more screen to its no-network state: hides the item list, shows the no-network
 * layout and fills its text from the activity's resources.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.hide
import app.locale.show
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.SeeMoreFragment

class NoNetworkStateUpdater(
    private val fragment: SeeMoreFragment,
    private val activity: FragmentActivity,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            // Case 0 and every other index run the same three steps.
            0 -> {
                // binding!! throws if the fragment's view binding is null, so this must run while
                // the view exists.
                fragment.binding!!.allItemsRecyclerView.hide()
                fragment.binding!!.noNetLayout.show()
                fragment.binding!!.noNetText.text =
                    activity.getString(R.string.no_network)
            }
            else -> {
                fragment.binding!!.allItemsRecyclerView.hide()
                fragment.binding!!.noNetLayout.show()
                fragment.binding!!.noNetText.text =
                    activity.getString(R.string.no_network)
            }
        }
    }
}
