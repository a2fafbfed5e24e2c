/*
 * Chooses the home screen's start path on the calling coroutine: when BitmapUtils.isEligible
 * passes for the activity, the global swap mode becomes MULTI and a selection recheck runs on the
 * main thread; otherwise a toast action runs there.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import app.locale.ViewMode
import app.wrap.BitmapUtils
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeStartupTask(
    private val activity: FragmentActivity,
    private val fragment: HomeFragment
) {
    suspend fun run() {
        if (BitmapUtils.isEligible(activity)) {
            AppState.swapMode = ViewMode.MULTI
            withContext(Dispatchers.Main) { HomeSelectionRecheck(fragment, null).invokeSuspend(Unit) }
        } else {
            withContext(Dispatchers.Main) {
                ShowToastLaunchB(activity, null).invokeSuspend(Unit)
            }
        }
    }
}
