/*
 * Fetches a URL for path and file from the repository and posts it to _bunnyURL; exceptions reach
 * the caller.
 */
package app.generation

import com.gardevex.funswap.presentation.viewmodel.StorageUrlViewModel
import java.io.File

internal suspend fun loadBunnyUrl(viewModel: StorageUrlViewModel, file: File, path: String) {
    val result = viewModel.bunnyUrlUseCase.repository.getBunnyUrl(path, file)
    viewModel._bunnyURL.postValue(result)
}
