/*
 * Requests one page of specific templates, using the paging and filter values fixed at
 * construction, and posts exactly one Success or Error state to loadingLiveData.
 */
package app.generation

import com.gardevex.funswap.presentation.uistates.SpecificTemplateUiState
import app.remote.TemplateRepository as TemplatesRepository

class SpecificTemplatesCoroutine(
    private val viewModel: FaceSwapViewModel2,
    private val page: Int,
    private val page_size: Int,
    private val type: Int,
    private val categories: String,
    private val recent: Boolean,
    private val exclusive: Boolean,
    private val application_id: String
) {

    suspend fun run() {
        try {
            // If the use case's repository is not a TemplatesRepository, this cast throws, and the
            // catch below turns that into an Error state.
            val response = (viewModel.getSpecificTemplatesUseCase.repository as TemplatesRepository).getSpecificTemplates(
                page,
                page_size,
                type,
                categories,
                recent,
                exclusive,
                application_id
            )
            viewModel.loadingLiveData.postValue(SpecificTemplateUiState.Success(response))
        } catch (e: Exception) {
            // Any exception, coroutine cancellation included, ends as Error; a null message falls
            // back to the generic text.
            viewModel.loadingLiveData.postValue(SpecificTemplateUiState.Error(e.message ?: "Something went wrong."))
        }
    }
}
