/*
 * Loads the "multi" templates for the fixed application id and posts the result to
 * specificTemplatesLiveData, which any thread may do through postValue.
 */
package app.generation

class MultiTemplatesCoroutine(
    private val viewModel: FaceSwapViewModel2
) {
    suspend fun run() {
        viewModel.specificTemplatesLiveData.postValue(
            viewModel.getTemplatesUseCase.repository.getTemplates(
                "multi",
                false,
                "com.ai.lab.face.swap"
            )
        )
    }
}
