/*
 * Fetches templates of type "both" for a fixed package name and posts them to
 * templateResponseLiveData.
 */
package app.generation

import com.gardevex.funswap.domain.models.TemplatesResponse

internal suspend fun loadBothTemplates(vm: FaceSwapViewModel2) {
    val result: TemplatesResponse =
        vm.getTemplatesUseCase.repository.getTemplates("both", true, "com.ai.lab.face.swap")
    vm.templateResponseLiveData.postValue(result)
}
