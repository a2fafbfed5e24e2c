/*
 * Performs one video swap screen action per instance on the fragment's binding, navigation and
 * back-press dispatcher. Kind 2 marks a pending result and the default kind finishes the storage
 * upload UI; both re-enable the swap button only when AppState.isLoading is true, and the default
 * kind also needs hasPendingResult set.
 */
package app.ui.actions

import androidx.navigation.fragment.NavHostFragment
import app.locale.AppState
import app.locale.UiHelpers
import app.ui2.BackPressCallback
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment

/** UI actions of the video swap screen, chosen by kind. */
class VideoSwapUiAction(
    private val fragment: VideoSwapFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
        0 -> {
            val b = fragment
            b.progressDialog = BackPressCallback(20, b)
            // The callback is stored in progressDialog before being registered; with no activity
            // attached, the registration is skipped.
            b.activity?.onBackPressedDispatcher?.addCallback(b.progressDialog!!)
        }
        1 -> NavHostFragment.findNavController(fragment).popBackStack()
        2 -> {
            val b = fragment
            b.hasPendingResult = true
            if (AppState.isLoading) {
                // Clearing the tint restores the button's default look as it is re-enabled.
                b.binding!!.btnSwap.backgroundTintList = null
                b.binding!!.btnSwap.isEnabled = true
                UiHelpers.hide(b.binding!!.progressBar)
            } else {
                UiHelpers.hide(b.binding!!.progressBar)
            }
        }
        3 -> fragment.showPremiumDialog()
        4 -> NavHostFragment.findNavController(fragment).navigate(R.id.action_videoSwapFragment_to_swapResultFragment)
        5 -> {
            // Kinds 4 and 5 take the same navigation.
            NavHostFragment.findNavController(fragment).navigate(R.id.action_videoSwapFragment_to_swapResultFragment)
        }
            else -> {
                val b = fragment
                // Each binding!! throws if the fragment's view is already destroyed.
                UiHelpers.hide(b.binding!!.ivTooltip)
                UiHelpers.hide(b.binding!!.tvTooltip)
                (b.activity as? MainActivity)?.logSessionEvent("storage_api_call_success")

                if (b.hasPendingResult) {
                    if (AppState.isLoading) {
                        b.binding!!.btnSwap.backgroundTintList = null
                        b.binding!!.btnSwap.isEnabled = true
                    }
                }
            }
        }
    }
}
