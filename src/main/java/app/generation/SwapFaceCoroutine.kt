/*
 * Sends a single face swap request built from the eight multipart bodies given at construction. It
 * posts either the response or the failure to _swapFaceState, which the view model also exposes as
 * faceSwapResult and isSwapSuccess.
 */
package app.generation

import okhttp3.RequestBody
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState
import app.remote.EventSender as FaceSwapRepository

class SwapFaceCoroutine(
    private val viewModel: FaceSwapViewModel,
    private val time_zone: RequestBody,
    private val package_name: RequestBody,
    private val android_version: RequestBody,
    private val image: RequestBody,
    private val swap1: RequestBody,
    private val swap2: RequestBody,
    private val augID: RequestBody,
    private val request_id: RequestBody,
) {

    suspend fun run() {
        try {
            // The cast expects the use case's repository to be the event sender type, and any
            // other type throws into the catch below.
            val response = (viewModel.swapFaceUseCase.repository as FaceSwapRepository).swapFace(
                time_zone,
                package_name,
                android_version,
                image,
                swap1,
                swap2,
                augID,
                request_id
            )
            viewModel._swapFaceState.postValue(SwapFaceUiState.Success(response))
        } catch (e: Exception) {
            // Every exception, coroutine cancellation included, is posted as Error with its
            // message, or with the generic text when the message is null.
            viewModel._swapFaceState.postValue(
                SwapFaceUiState.Error(
                    e.message ?: "Something went wrong."
                )
            )
        }
    }
}
