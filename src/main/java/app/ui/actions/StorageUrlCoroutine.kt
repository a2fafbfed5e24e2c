package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import okhttp3.RequestBody
import com.gardevex.funswap.presentation.ui.fragments.MultiSwapFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend task:
 * - runs the access check on the main dispatcher
 * - asks the storage URL view model to obtain a storage URL using the shared file + generated names
 */
class StorageUrlCoroutine(
    private val fragment: MultiSwapFragment,
    private val activity: FragmentActivity,
) {
    suspend fun run() {
        // The shared file path is read once, before the access check, so a later change to
        // AppState does not affect this call.
        val sharedFile = File(AppState.sharedFilePath)
        withContext(Dispatchers.Main) {
            // The check runs on the main dispatcher and must finish before the storage request
            // starts.
            StorageCheckCoroutine(activity, null).invokeSuspend(Unit)
        }

        // This call runs on the caller's dispatcher, not on Main.
        fragment.storageViewModel.getStorageURL(
            sharedFile,
            RequestBody.create(null, "faceswap"),
            RequestBody.create(null, "multiswap"),
        )
    }
}
