package app.ui.actions

import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the shared upload in the swap view model, then continues on the main thread.
 */
class MultiSwapLoadCoroutine(
    private val fragment: MultiSwapFragment,
    private val it: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.uploadViewModel.updateUserUpload(
            AppState.sharedMimeType,
            it
        )
        // Cleared after handing it to the view model so a later upload cannot reuse it.
        AppState.sharedMimeType = ""
        fragment.imageReady = true
        // Suspends until the ready step finishes on the main thread.
        withContext(Dispatchers.Main) { MultiSwapStorageNotifier(fragment, null).invokeSuspend(Unit) }
    }
}
