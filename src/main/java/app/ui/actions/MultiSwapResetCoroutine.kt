package app.ui.actions

import app.avatar.SwapRequest
import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment

suspend fun multiSwapResetCoroutine(fragment: MultiSwapFragment) {
    // Reset to 0 to match the request inserted with index 0.
    fragment.sharedViewModel.currentIndex = 0
    fragment.swapViewModel.insertUserUpload(SwapRequest(0, sharedMimeType = AppState.sharedMimeType, noWaterMark = true))
}
