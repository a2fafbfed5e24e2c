/*
 * Fetches avatar styles through the avatar templates use case's repository and posts them to
 * errorLiveData.
 */
package app.generation

class AvatarStylesCoroutine(
    private val viewModel: FaceSwapViewModel2
) {
    suspend fun run() {
        viewModel.errorLiveData.postValue(
            viewModel.getAvatarTemplatesUseCase.repository.getAvatarStyles()
        )
    }
}
