package app.generation

import com.gardevex.funswap.domain.models.TemplatesResponse

internal suspend fun loadBothTemplates(vm: FaceSwapViewModel2) {
    val result: TemplatesResponse =
        vm.getTemplatesUseCase.repository.getTemplates("both", true, "com.ai.lab.face.swap")
    // Assigns LiveData.value, so this must run on the main thread.
    vm.templateResponseLiveData.value = result
}
