/*
 * Reads two saved-state flags for a creation file into AppState and then routes the file. A
 * non-video file that is not ready opens dialog mode 5, and anything else opens the saved-result
 * screen.
 */
package app.ui.actions

import app.locale.AppState
import app.ui2.DialogHostFragment
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.CreationsFragment

class CreationsFragmentCheckCoroutine(private val fragment: CreationsFragment, private val currentFile: String) {
    suspend operator fun invoke() {
        // A null from either use case counts as false.
        AppState.isReady = fragment.getViewModel().checkSavedImagesUseCase(currentFile) ?: false
        AppState.isTrialActive = fragment.getViewModel().checkEnhancedImageUseCase(currentFile) ?: false

        if (!AppState.isReady && !currentFile.endsWith(".mp4")) {
            AppState.templateName = currentFile
            DialogHostFragment.navigateTo(fragment, null, R.id.container, 5)
        } else {
            AppState.cameraFilePath = currentFile
            DialogHostFragment.navigateTo(fragment, R.id.actionShowVideoResultFragment, R.id.showSavedImageFragment, 4)
        }
    }
}
