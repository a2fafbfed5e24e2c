/*
 * Sends four request parts to the enhance-and-upscale repository call, then posts Success with the
 * result, or Error with a message, to enhanceState.
 */
package app.generation

import okhttp3.RequestBody as ImagePart
import com.gardevex.funswap.presentation.uistates.EnhanceImageUiState
import java.net.SocketTimeoutException

internal suspend fun runEnhanceImage(viewModel: FaceSwapViewModel, callback: ImagePart, index: ImagePart, fallback: ImagePart, filter: ImagePart) {
    try {

        val enhanced = viewModel.enhanceFaceUseCase.repository.enhanceUpscale(callback, index, fallback, filter)

        viewModel.enhanceState.postValue(EnhanceImageUiState.Success(enhanced))

    } catch (timeout: SocketTimeoutException) {

        // A socket timeout gets its own branch but posts the same kind of Error as any other
        // exception, with the same fallback text when the message is null.
        viewModel.enhanceState.postValue(EnhanceImageUiState.Error(timeout.message ?: "Something went wrong."))

    } catch (e: Exception) {

        viewModel.enhanceState.postValue(EnhanceImageUiState.Error(e.message ?: "Something went wrong."))

    }
}
