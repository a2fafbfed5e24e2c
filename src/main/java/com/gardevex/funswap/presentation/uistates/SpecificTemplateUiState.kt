package com.gardevex.funswap.presentation.uistates

import com.gardevex.funswap.domain.models.SpecificTemplatesResponse

/** Result of a paged template load: the server's answer, or the error message the view model reports. */
sealed class SpecificTemplateUiState {
    data class Success(val result: SpecificTemplatesResponse) : SpecificTemplateUiState()
    data class Error(val message: String) : SpecificTemplateUiState()
}
