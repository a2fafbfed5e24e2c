/*
 * Records the chosen file, crops each detected face and stores the saved crops as target-to-source
 * entries, then runs UploadTabRefreshAction on the main dispatcher once all crops are done.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppConstants
import app.locale.AppState
import app.ui2.DialogHostFragment
import com.google.mlkit.vision.face.Face as FaceDetectionResult
import kotlinx.coroutines.CoroutineScope
import com.gardevex.funswap.domain.models.TargetToSourceFace
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadFacesCoroutine(private val name: String, private val faces: List<FaceDetectionResult>, private val fragment: UploadTabFragment, private val activity: FragmentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = uploadFaces()

    suspend fun uploadFaces() {
        // Shared results are reset before cropping, so entries from an earlier upload are never
        // mixed with these.
        AppState.sharedFilePath = name; AppConstants.resultPath = ""; AppConstants.targetToSourceFaces.clear()
        // i counts every face, cropped or not, so each index matches the face's list position;
        // with three faces and a null second crop, entries get indexes 0 and 2.
        var i = 0; faces.forEach { f -> val p = DialogHostFragment.cropFaceAndSave(activity, name, f); if (p != null) AppConstants.targetToSourceFaces.add(TargetToSourceFace(p, i, "", -1)); i++ }
        withContext(Dispatchers.Main, UploadTabRefreshAction(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
