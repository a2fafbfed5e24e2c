/*
 * Loads the "both" templates for the fixed application id and posts them to templatesLiveData; the
 * debug log records the thread that ran the request.
 */
package app.generation

import android.util.Log

class BothTemplatesCoroutine(
    private val viewModel: FaceSwapViewModel2
) {
    suspend fun run() {
        Log.d("templateRequest123",
            "templateRequest: 2 => ${Thread.currentThread().name}"
        )
        viewModel.templatesLiveData.postValue(
            viewModel.getTemplatesUseCase.repository.getTemplates(
                "both",
                false,
                "com.ai.lab.face.swap"
            )
        )
    }
}
