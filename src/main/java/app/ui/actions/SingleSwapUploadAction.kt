/*
 * Reads a file path from AppState.referrer and runs StorageCheckCoroutine on the main dispatcher.
 * It then asks the fragment's storage URL view model for a URL, passing a random file name and the
 * file.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

/**
 * Requests a storage URL for the selected file under a random name.
 */
internal class SingleSwapUploadAction(
    private val fragment: SingleSwapFragment,
    private val activity: FragmentActivity
) {

    suspend fun invoke() {
        // Returns early when no path is stored, so no storage check or URL request happens.
        val referrer = AppState.referrer ?: return

        val file = File(referrer)


        withContext(Dispatchers.Main) {
            StorageCheckCoroutine(
                activity, null
            ).invokeSuspend(Unit)
        }


        val viewModel = fragment.storageUrlViewModel

        val uuid: UUID = UUID.randomUUID()
        // Keeps the source extension, so photo.jpg becomes <uuid>.jpg, and a file without an
        // extension gives a name ending in a dot.
        val fileName = "$uuid." + file.extension

        viewModel.getBunnyURL(fileName, file)
    }
}
