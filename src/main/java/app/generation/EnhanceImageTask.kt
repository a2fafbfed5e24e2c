package app.generation

import app.ui.callbacks.ImagePart
import com.gardevex.funswap.presentation.uistates.EnhanceImageUiState
import java.net.SocketTimeoutException

internal suspend fun runEnhanceImage(viewModel: FaceSwapViewModel, callback: ImagePart, index: ImagePart, fallback: ImagePart, filter: ImagePart) {
    // Timeouts are caught first but end in the same Error state as other exceptions.
    try {

        val enhanced = viewModel.enhanceFaceUseCase.repository.enhanceUpscale(callback, index, fallback, filter)

        viewModel.enhanceState.g(EnhanceImageUiState.Success(enhanced))

    } catch (timeout: SocketTimeoutException) {

        // A null message is replaced by the generic text.
        viewModel.enhanceState.g(EnhanceImageUiState.Error(timeout.message ?: "Something went wrong."))

    } catch (e: Exception) {

        viewModel.enhanceState.g(EnhanceImageUiState.Error(e.message ?: "Something went wrong."))

    }
}
