package com.gardevex.funswap.presentation.uistates

import com.gardevex.funswap.domain.models.GhibliResponse

/** Result of a ghibli-style generation: the server's answer, or the error message the view model reports. */
sealed class GhibliGenerationUiState {
    data class Success(val result: GhibliResponse) : GhibliGenerationUiState()
    data class Error(val message: String) : GhibliGenerationUiState()
}
