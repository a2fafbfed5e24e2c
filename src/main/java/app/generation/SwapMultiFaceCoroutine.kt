package app.generation

import okhttp3.RequestBody as U_2
import com.gardevex.funswap.presentation.uistates.SwapFaceUiState

class SwapMultiFaceCoroutine(
    private val viewModel: FaceSwapViewModel,
    private val time_zone: U_2,
    private val package_name: U_2,
    private val android_version: U_2,
    private val image: U_2,
    private val message: U_2,
    private val augID: U_2,
) {

    /**
     * Always ends by writing either the result or the failure to the multi-face state. No
     * Exception is thrown to the caller.
     */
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
            // An exception without a message still yields an Error, using the fixed fallback text.
            viewModel._multiFaceState.postValue(
                SwapFaceUiState.Error(
                    e.message ?: "Something went wrong."
                )
            )
        }
    }
}
