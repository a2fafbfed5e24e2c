/*
 * Treats AppState.deviceId as a file path, which UploadResultHandler fills with the copied
 * picture; when it is null nothing runs. Otherwise StorageApiCallJob finishes on the main
 * dispatcher before getStorageURL is called for that file.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.presentation.ui.fragments.SingleSwapFragment
import app.locale.AppState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class StorageUrlCoroutine2(
    private val fragment: SingleSwapFragment,
    private val activity: FragmentActivity
) {

    suspend fun run() {
        val path = AppState.deviceId
        if (path != null) {
            val file = File(path)
            withContext(Dispatchers.Main) { StorageApiCallJob(activity, null).invokeSuspend(Unit) }
            fragment.storageUrlViewModel.getStorageURL(
                file,
                RequestBody.create(null, "faceswap"),
                RequestBody.create(null, "singleswap")
            )
        }
    }
}
