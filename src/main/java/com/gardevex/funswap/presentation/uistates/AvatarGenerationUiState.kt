package com.gardevex.funswap.presentation.uistates

import com.gardevex.funswap.domain.models.AvatarGenerationResponse

/** Result of an AI avatar generation: the server's answer, or the error message the view model reports. */
sealed class AvatarGenerationUiState {
    data class Success(val result: AvatarGenerationResponse) : AvatarGenerationUiState()
    data class Error(val message: String) : AvatarGenerationUiState()
}
