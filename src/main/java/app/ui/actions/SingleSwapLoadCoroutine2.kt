/*
 * Passes the fragment's source URL to the view model as a user upload under the shared upload tag,
 * and does nothing when the URL is null.
 */
package app.ui.actions

import app.locale.AppConstants
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment

suspend fun loadSingleSwap(fragment: SingleSwapFragment) {
    val url = fragment.sourceUrl
    if (url != null) {
        fragment.swapViewModel.updateUserUpload(url, AppConstants.uploadTag)
    }
}
