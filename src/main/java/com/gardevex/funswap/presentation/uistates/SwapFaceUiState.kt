package com.gardevex.funswap.presentation.uistates

import com.gardevex.funswap.domain.models.SwapResponse

/** Result of a face swap (single, multi-face or video): the server's answer, or the error message the view model reports. */
sealed class SwapFaceUiState {
    data class Success(val result: SwapResponse) : SwapFaceUiState()
    data class Error(val message: String) : SwapFaceUiState()
}
