/*
 * Loads the "single" templates for the fixed application id and posts the result to
 * avatarTemplatesLiveData, which any thread may do through postValue.
 */
package app.generation

class SingleTemplatesCoroutine(
    private val viewModel: FaceSwapViewModel2
) {
    suspend fun run() {
        viewModel.avatarTemplatesLiveData.postValue(
            viewModel.getTemplatesUseCase.repository.getTemplates(
                "single",
                false,
                "com.ai.lab.face.swap"
            )
        )
    }
}
