package com.gardevex.funswap.presentation.uistates

import com.gardevex.funswap.domain.models.EnhanceUpScaleResponse

/** Result of an AI enhance / upscale: the server's answer, or the error message the view model reports. */
sealed class EnhanceImageUiState {
    data class Success(val result: EnhanceUpScaleResponse) : EnhanceImageUiState()
    data class Error(val message: String) : EnhanceImageUiState()
}
