/*
 * Resets the shared upload state and passes each face to DialogHostFragment.cropFaceAndSave one
 * after another. It then runs UploadTabRefreshAction on the main dispatcher.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppConstants
import app.locale.AppState
import com.google.mlkit.vision.face.Face as UploadItem
import app.ui2.DialogHostFragment
import com.gardevex.funswap.domain.models.TargetToSourceFace
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads every item in turn, collecting each returned URL as a target-to-source face,
 * then finishes on the main thread.
 */
class UploadTabFacesCoroutine(
    private val uploadId: String,
    private val items: List<UploadItem>,
    private val fragment: UploadTabFragment,
    private val activity: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppState.currentUploadId = uploadId
        AppConstants.uploadedImageUrl = ""
        // Clearing first means the list afterwards holds only this upload's faces, never entries
        // left from a previous run.
        AppConstants.targetToSourceFaces.clear()
        val count = items.size
        for (index in 0 until count) {
            val item = items[index]
            val url = DialogHostFragment.cropFaceAndSave(activity, uploadId, item)
            if (url != null) {
                // The index is the item's position in the input, so a null result leaves a gap.
                // For example, if item 1 returns null, the list holds indices 0 and 2.
                AppConstants.targetToSourceFaces.add(TargetToSourceFace(url, index, "", -1))
            }
        }
        withContext(Dispatchers.Main, UploadTabRefreshAction(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
