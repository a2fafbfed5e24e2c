/*
 * Sends a multi-face swap that takes a message body in place of the two swap targets and the
 * request id. It posts the response or the failure to _multiFaceState, which the view model
 * exposes as taskResult.
 */
package app.generation

import okhttp3.RequestBody
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState

class SwapMultiFaceCoroutine(
    private val viewModel: FaceSwapViewModel,
    private val time_zone: RequestBody,
    private val package_name: RequestBody,
    private val android_version: RequestBody,
    private val image: RequestBody,
    private val message: RequestBody,
    private val augID: RequestBody,
) {

    suspend fun run() {
        try {
            val response = viewModel.swapMultiFaceUseCase.repository.swapMultiFace(
                time_zone,
                package_name,
                android_version,
                image,
                message,
                augID
            )
            viewModel._multiFaceState.postValue(SwapFaceUiState.Success(response))
        } catch (e: Exception) {
            // Any exception, coroutine cancellation included, becomes an Error, and a null message
            // is replaced by the generic text.
            viewModel._multiFaceState.postValue(
                SwapFaceUiState.Error(
                    e.message ?: "Something went wrong."
                )
            )
        }
    }
}
