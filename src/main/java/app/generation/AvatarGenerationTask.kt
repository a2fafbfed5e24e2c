/*
 * Asks the avatar repository to generate from the image part and index with fixed numeric
 * settings, then posts Success with the response, or Error on any exception, to avatarState.
 */
package app.generation

import okhttp3.RequestBody as ImagePart
import com.gardevex.funswap.presentation.uistates.AvatarGenerationUiState

internal suspend fun runAvatarGeneration(viewModel: FaceSwapViewModel, callback: ImagePart, index: Int) {
    val state = viewModel.avatarState
    try {
        val call = viewModel.avatarGenerationUseCase.repository
        val response = call.generateAvatar(callback, index, 1, 1.2, 0.8, 1024, 768)
        state.postValue(AvatarGenerationUiState.Success(response))
    } catch (e: Exception) {
        val fallbackMessage = "Something went wrong."
        // A null exception message falls back to the fixed text, so Error always gets a string.
        val safeMessage = e.message ?: fallbackMessage
        state.postValue(AvatarGenerationUiState.Error(safeMessage))
    }
}
