/*
 * Sends a video face swap with the same eight multipart bodies as the image swap. It posts the
 * outcome to _videoState, which screens read through videoState, so video results never mix with
 * the image swap state.
 */
package app.generation

import okhttp3.RequestBody
import android.util.Log
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState

class SwapFaceVideoCoroutine(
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
            Log.i("mvvmTAG", "swapFaceVideo: usecase")
            // Unlike the image swap, this call goes to the use case's repository directly, with no
            // cast.
            val response = viewModel.swapFaceVideoUseCase.repository.swapFaceVideo(
                time_zone,
                package_name,
                android_version,
                image,
                swap1,
                swap2,
                augID,
                request_id
            )
            viewModel._videoState.postValue(SwapFaceUiState.Success(response))
        } catch (e: Exception) {
            // Failures, coroutine cancellation included, become an Error carrying the exception
            // message or the generic fallback.
            viewModel._videoState.postValue(SwapFaceUiState.Error(e.message ?: "Something went wrong."))
        }
    }
}
