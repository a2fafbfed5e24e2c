/*
 * Coroutine body that records the shared file path, clears the last message and the target-face
 * list, then rebuilds that list from the detected faces. It then hands off to
 * ChooseTemplateNavigator on a new main-thread scope.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.face.Face as FaceDetectionResult
import app.locale.AppConstants
import app.locale.AppState
import app.ui2.DialogHostFragment
import com.gardevex.funswap.domain.models.TargetToSourceFace
import com.gardevex.funswap.presentation.ui.fragments.ChooseTemplateFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Crops every detected face into [AppConstants.targetFaces], then continues on the main thread.
 */
class TemplateListCoroutine(
    private val it: String,
    private val list: List<FaceDetectionResult>,
    private val fragment: ChooseTemplateFragment,
    private val requireActivity: FragmentActivity,
    private val sharedFilePath: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        AppState.sharedFilePath = it
        AppConstants.lastMessage = ""
        AppConstants.targetFaces.clear()

        for (j in list.indices) {
            val face = list[j]
            // Each face is cropped from the file at sharedFilePath, which is a separate
            // constructor value from the path stored into AppState above.
            val croppedPath = DialogHostFragment.cropFaceAndSave(
                requireActivity,
                sharedFilePath,
                face
            )

            // A face whose crop returns null is dropped, but the kept entries retain their
            // original index j. For example, with three faces where the second crop fails, the
            // list holds indexes 0 and 2.
            if (croppedPath != null) {
                AppConstants.targetFaces.add(
                    TargetToSourceFace(
                        croppedPath,
                        j,
                        "",
                        -1
                    )
                )
            }
        }

        // The navigator runs in a new scope not tied to the caller, so it is not cancelled with
        // it; the cast adapts the navigator to a receiver block.
        CoroutineScope(Dispatchers.Main).launch(block = ChooseTemplateNavigator(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
