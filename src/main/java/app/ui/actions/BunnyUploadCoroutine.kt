/*
 * Builds a File from AppState.sharedMimeType, runs StorageCheckCoroutine on the main dispatcher
 * and waits for it, then passes that file and a random UUID name with the same extension to
 * storageViewModel.getBunnyURL.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

suspend fun MultiSwapFragment.bunnyUploadCoroutine(activity: FragmentActivity) {
    val file = File(AppState.sharedMimeType)
    withContext(Dispatchers.Main) {
        StorageCheckCoroutine(activity, null).invokeSuspend(Unit)
    }

    storageViewModel.getBunnyURL("${UUID.randomUUID()}.${file.extension}", file)
}
