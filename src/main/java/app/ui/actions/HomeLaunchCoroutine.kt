package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import app.wrap.BitmapUtils
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun homeLaunchCoroutine(activity: FragmentActivity, fragment: HomeFragment) {
    if (BitmapUtils.isNetworkAvailable(activity)) {
        // Set before the main-thread switch so homeOfferTask already sees "video"; left unchanged
        // when offline.
        AppState.selectedStyle = "video"
        withContext(Dispatchers.Main) {
            HomeFragmentHelpers.homeOfferTask(fragment)
        }
    } else {
        withContext(Dispatchers.Main) {
            HomeFragmentHelpers.toastTask(activity)
        }
    }
}
