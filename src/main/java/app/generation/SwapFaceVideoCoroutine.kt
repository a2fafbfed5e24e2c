package app.generation

import okhttp3.RequestBody as T_2
import android.util.Log
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState

class SwapFaceVideoCoroutine(
    private val viewModel: FaceSwapViewModel,
    private val time_zone: T_2,
    private val package_name: T_2,
    private val android_version: T_2,
    private val image: T_2,
    private val swap1: T_2,
    private val swap2: T_2,
    private val augID: T_2,
    private val request_id: T_2,
) {

    /**
     * Never throws an Exception to the caller. Any failure of the repository call becomes an Error
     * state, with a fallback text when the exception has no message.
     */
    suspend fun run() {
        try {
            Log.i("mvvmTAG", "swapFaceVideo: usecase")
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
            // Success is posted only after the call returns, so a failed request never leaves a
            // Success behind.
            viewModel._videoState.postValue(SwapFaceUiState.Success(response))
        } catch (e: Exception) {
            viewModel._videoState.postValue(SwapFaceUiState.Error(e.message ?: "Something went wrong."))
        }
    }
}
