package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment
import app.ads.ImageFaceDetector
import app.ads.SourceMode
import app.ui.actions.SourcePickerAction
import kotlinx.coroutines.CoroutineScope

class SourcePickCoroutine(
    val imagePath: String?,
    val activity: FragmentActivity,
    val fragment: SourcePickerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null path skips detection. Faces found go to SourcePickerAction kind 1, and failures
        // go to ActionTarget kind 6.
        imagePath?.let { imagePath ->
            ImageFaceDetector.detectFaces(
                activity,
                imagePath,
                SourceMode.SOLO_SWAP_SOURCE,
                faces = SourcePickerAction(imagePath, fragment, activity, 1),
                onFailure = ActionTarget(fragment, 6)
            )
        }
    }
}
