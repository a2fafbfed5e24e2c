/*
 * Suspend block that runs face detection on a chosen image for SourcePickerFragment, using mode
 * SOLO_SWAP_SOURCE. A null imagePath makes it do nothing. Each face result starts an IO coroutine
 * that calls sourcePickerCrop, and a detection failure goes to SourcePickerAction kind 6.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment
import ads.model.FaceDetector as ImageFaceDetector
import ads.model.ActionTarget as SourceMode
import com.google.mlkit.vision.face.Face
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.actions.SourcePickerAction
import kotlinx.coroutines.CoroutineScope

class SourcePickCoroutine(
    val imagePath: String?,
    val activity: FragmentActivity,
    val fragment: SourcePickerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        imagePath?.let { imagePath ->
            ImageFaceDetector.detectFaces(
                activity,
                imagePath,
                SourceMode.SOLO_SWAP_SOURCE,
                onFaces = { face -> CoroutineScope(Dispatchers.IO + fragment.pagingConfig).launch { sourcePickerCrop(fragment, activity, imagePath, face as Face) } },
                onFailure = SourcePickerAction(fragment, 6)
            )
        }
    }
}
