/*
 * Generates a Ghibli-style result from a string and an image part, then posts Success, or Error
 * with the exception message, to ghibliState.
 */
package app.generation

import okhttp3.RequestBody as ImagePart
import com.gardevex.funswap.presentation.uistates.GhibliGenerationUiState

internal suspend fun runGhibliGeneration(viewModel: FaceSwapViewModel, callback: String, index: ImagePart) {
    try {
        val result = viewModel.ghibliGenerationUseCase.repository.generateGhibli(callback, index)
        viewModel.ghibliState.postValue(GhibliGenerationUiState.Success(result))
    } catch (e: Exception) {
        val fallback = "Something went wrong."
        // A null message becomes the fixed fallback text, so the error state never holds null.
        val safeMessage = e.message ?: fallback
        viewModel.ghibliState.postValue(GhibliGenerationUiState.Error(safeMessage))
    }
}
