/*
 * Moves from the source picker to the swap screen that matches AppState.swapMode, after queueing
 * dismissal of the loading dialog.
 */
package app.ui.actions

import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment
import app.ads.hideLoadingDialog
import app.locale.AppState
import app.locale.ViewMode as SwapMode
import app.ui2.DialogHostFragment as NavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun sourcePickerCoroutine(
    fragment: SourcePickerFragment
) {
    // The launch is not awaited, so dismissing the dialog is not ordered before the navigation
    // below.
    CoroutineScope(Dispatchers.Main).launch {
        hideLoadingDialog()
    }

    when (AppState.swapMode) {
        SwapMode.MULTI -> {
            // MULTI and VIDEO navigate only when AppState.referrer is non-null, and do nothing
            // otherwise. MULTI first copies referrer into sharedMimeType.
            AppState.referrer?.let {
                AppState.sharedMimeType = it
                NavigationHelper.navigate(fragment, null, R.id.multiSwapFragment, 4)
            }
        }

        SwapMode.SINGLE -> {
            // SINGLE needs no referrer and passes 5 rather than 4 to navigate.
            NavigationHelper.navigate(fragment, null, R.id.singleSwapFragment, 5)
        }

        SwapMode.VIDEO -> {
            AppState.referrer?.let {
                NavigationHelper.navigate(fragment, null, R.id.videoSwapFragment, 4)
            }
        }
    }
}
