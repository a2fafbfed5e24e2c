/*
 * Sends the AI enhancer fragment's saved file to the storage view model with two fixed text parts,
 * after raising the shared swap count on the main thread.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppConstants
import com.gardevex.funswap.presentation.ui.fragments.AiEnhancerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

class AiEnhancerStorageUploader(
    private val enhancerFragment: AiEnhancerFragment,
    private val activity: FragmentActivity
) {

    suspend fun upload() {
        // With no saved file, neither the count nor the upload happens.
        val savedFile = enhancerFragment.savedFile ?: return
        withContext(Dispatchers.Main) {
            AppConstants.swapCount++
        }
        try {
            enhancerFragment.storageViewModel.value.getStorageURL(
                savedFile,
                "faceswap".toRequestBody(null),
                "singleswap".toRequestBody(null)
            )
        } catch (e: Exception) {
        }
    }
}
