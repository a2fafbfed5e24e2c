/*
 * Records a successful single swap. It logs the session event through MainActivity and bumps the
 * stored face-swap count for the target's kind. It then reads back that kind's usage against its
 * limit and hands the count to ProgressTextUpdater step 0.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.config.AdConfig2
import app.locale.AppPreferences
import app.locale.AppState
import app.locale.UiHelpers
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment

/** A single swap that succeeded ([kind] 5): logged, counted against its kind's daily limit, and the counter shown. */
class SwapFragmentAction(
    private val activity: FragmentActivity,
    private val fragment: SingleSwapFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (activity as MainActivity).logSessionEvent("swap_face_successful_single")
        // A current image with no "http" counts as local, and so does a null one, which becomes
        // "". For example, a gallery path selects fileSwapLimit.
        val isLocal = !(AppState.currentImage ?: "").contains("http")
        AppPreferences.incrementFaceSwapCount(activity, isLocal)
        val limit = if (isLocal) AdConfig2.fileSwapLimit else AdConfig2.urlSwapLimit
        // The count is read after the increment above.
        val count = AppPreferences.getSwapUsage(activity, limit, isLocal).second
        UiHelpers.invokeSafely(ProgressTextUpdater(fragment, count, 0))
    }
}
