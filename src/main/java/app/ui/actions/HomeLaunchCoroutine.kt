/*
 * Picks the home launch path by network state and runs the chosen task on the main thread, with
 * the offer task online and the toast task offline.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import app.locale.ViewMode
import app.wrap.BitmapUtils
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun homeLaunchCoroutine(activity: FragmentActivity, fragment: HomeFragment) {
    if (BitmapUtils.isNetworkAvailable(activity)) {
        // Set before switching to Main, so the offer task already sees VIDEO mode.
        AppState.swapMode = ViewMode.VIDEO
        withContext(Dispatchers.Main) {
            HomeOfferTask(fragment, null).invokeSuspend(Unit)
        }
    } else {
        withContext(Dispatchers.Main) {
            ToastTask(activity, null).invokeSuspend(Unit)
        }
    }
}
