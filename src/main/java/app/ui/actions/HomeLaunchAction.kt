/*
 * Checks connectivity and, only when online, sets single swap mode and runs the home selection
 * check; offline, it shows a toast instead.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import app.locale.ViewMode
import app.wrap.BitmapUtils
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Picks the next step by connectivity; both branches continue on the main thread.
class HomeLaunchAction(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment
) {
    suspend fun run() {
        if (BitmapUtils.hasNetwork(activity)) {
            // Set before switching to the main thread, so the mode is already in place when
            // HomeSelectionCheck runs.
            AppState.swapMode = ViewMode.SINGLE
            withContext(Dispatchers.Main) {
                HomeSelectionCheck(fragment, null).invokeSuspend(Unit)
            }
        } else {
            withContext(Dispatchers.Main) {
                ShowToastLaunch(activity, null).invokeSuspend(Unit)
            }
        }
    }
}
