/*
 * Sets the selection back to index 0 and inserts a placeholder upload with id 0, marked as
 * uploading, whose source is the stored shared MIME type value.
 */
package app.ui.actions

import app.avatar.SwapRequest
import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment

suspend fun multiSwapResetCoroutine(fragment: MultiSwapFragment) {
    fragment.uploadViewModel.selectedIndex = 0
    fragment.uploadViewModel.insertUserUpload(SwapRequest(0, sourceUrl = AppState.sharedMimeType, uploadingProgress = true))
}
