package app.ui.actions

import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MultiSwapFragment's picked face uploaded to the face CDN at [url]: its user_uploads row (stored
 * under the local path) moves to the url, and the face goes to the selected target face.
 */
suspend fun multiSwapBunnyCoroutine(fragment: MultiSwapFragment, url: String) {
    fragment.uploadViewModel.updateUserUpload(url, AppState.sharedMimeType)
    AppState.sharedMimeType = ""
    withContext(Dispatchers.Main) { StorageSuccessNotifier(fragment, url, null).invokeSuspend(Unit) }
}
