/*
 * Resets the adapter progress to 0, records the path as a user upload and invokes
 * VideoSwapUploadContinuation on the main dispatcher. Only after withContext returns does it
 * request a storage URL for the file, named with a random UUID.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.avatar.SwapRequest
import app.generation.UserUploadsViewModel
import com.gardevex.funswap.presentation.ui.fragments.VideoSwapFragment
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal suspend fun videoUpload(activity: FragmentActivity, fragment: VideoSwapFragment, path: String) {
    fragment.adapter.setProgress(0)
    val userUploads = fragment.swapViewModel.value as UserUploadsViewModel
    val swapRequest = SwapRequest(0, path, true)
    userUploads.insertUserUpload(swapRequest)
    val file = File(path)
    withContext(Dispatchers.Main) {
        VideoSwapUploadContinuation(null, activity, fragment, path).invoke(this, Continuation<Any?>(coroutineContext) {})
    }
    val storageUrlViewModel = fragment.storageViewModel.value as StorageUrlViewModel
    // For the path /x/clip.mp4 the name is <uuid>.mp4. A path with no extension gives an empty
    // extension, so the name ends in a bare dot.
    val uuid = UUID.randomUUID()
    val extension = file.extension
    storageUrlViewModel.getBunnyURL(uuid.toString() + "." + extension, file)
}
