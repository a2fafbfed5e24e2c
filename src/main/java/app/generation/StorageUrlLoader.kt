/*
 * Requests a storage URL for the file and two form parts and posts the response to _storageURL;
 * exceptions reach the caller.
 */
package app.generation

import okhttp3.RequestBody as FormPart
import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel
import java.io.File

internal suspend fun loadStorageUrl(viewModel: StorageUrlViewModel, file: File, callback: FormPart, source: FormPart) {
    val response = viewModel.storageUrlUseCase.repository.getStorageUrl(file, callback, source)
    viewModel._storageURL.postValue(response)
}
