/*
 * Sends an uploaded source URL to updateUserUpload with AppState.referrer as the uid; nothing
 * happens when referrer is null.
 */
package app.ui.actions

import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment

suspend fun VideoSwapFragment.uploadVideoSource(url: String) {
    AppState.referrer?.let { uid ->
        swapViewModel.value.updateUserUpload(url, uid)
    }
}
