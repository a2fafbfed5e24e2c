/*
 * When a device ID is present, starts FaceDetector.detectFaces for the upload tab with the TARGET
 * action and three handlers bound to the fragment. With no device ID, nothing happens.
 */
package app.ui.actions

import androidx.fragment.app.FragmentActivity
import app.locale.AppState
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import ads.model.ActionTarget
import ads.model.FaceDetector

internal suspend fun uploadTarget(activity: FragmentActivity, fragment: UploadTabFragment) {
    val deviceId = AppState.getDeviceId()
    if (deviceId != null) {
        // The cast throws ClassCastException if another activity hosts the fragment.
        val mainActivity = activity as MainActivity
        val target = ActionTarget.TARGET
        val multiFace = MultiFaceDetectedAction(fragment, deviceId, activity, 0)
        val tabHandler = UploadTabHandler(fragment, deviceId, 2)
        val tabAction = UploadTabAction(fragment, 7)
        FaceDetector.detectFaces(mainActivity, deviceId, target, multiFace, tabHandler, tabAction)
    }
}
