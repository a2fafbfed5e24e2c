/*
 * Passes the image path and the detection result to cropFaceAndSave and stores the returned path
 * with AppState.setReferrer. It then runs sourcePickerCoroutine on the main thread, with the
 * fragment's pagingConfig added to the context.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.face.Face as FaceDetectionResult
import app.locale.AppState
import app.ui2.DialogHostFragment
import com.gardevex.funswap.presentation.ui.fragments.SourcePickerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun sourcePickerCrop(
    fragment: SourcePickerFragment,
    activity: FragmentActivity,
    path: String,
    resolver: FaceDetectionResult,
) {
    val croppedPath = DialogHostFragment.cropFaceAndSave(activity, path, resolver)
    AppState.setReferrer(croppedPath)
    withContext(Dispatchers.Main + fragment.pagingConfig) {
        sourcePickerCoroutine(fragment)
    }
}
