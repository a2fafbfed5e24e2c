/*
 * Interprets a map of permission results keyed by permission name, and kind decides how. Kind 0
 * logs the POST_NOTIFICATIONS outcome, and kind 1 checks WRITE_EXTERNAL_STORAGE on devices below
 * Q. Every other kind checks the storage or media read permission that the running SDK needs. When
 * a required permission is not granted, owner.checkStoragePermission is called; otherwise a
 * success event is logged if the host is a MainActivity.
 */
package app.ui2

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat as PermissionUtils
import com.gardevex.funswap.presentation.ui.activities.MainActivity

class PermissionResultListener(
    private val owner: DialogHostFragment,
    private val kind: Int
) : ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        // Kind 0 takes this first branch, kind 1 the inner false branch, and every other value the
        // inner true branch.
        when (kind == 0) {
            true -> {
                result.forEach { (permission, granted) ->
                    val activity = owner.activity
                    // Only the POST_NOTIFICATIONS entry is acted on, and only while the host is a
                    // MainActivity. Other entries in the map are ignored.
                    if (activity is MainActivity && permission == Manifest.permission.POST_NOTIFICATIONS) {
                        if (granted) {
                            activity.logSessionEvent("notification_permission_granted")
                        } else if (owner.activity != null && PermissionUtils.shouldShowRequestPermissionRationale(
                                owner.requireActivity(), permission
                            )
                        ) {
                            activity.logSessionEvent("notification_permission_denied")
                        }else{
                            activity.logSessionEvent("notification_permission_denied")
                        }
                    }
                }
            }

            else -> when(kind != 1){
                true -> {
                    result.forEach { (permission, isGranted) ->
                        Log.d("checkingperm", "YourPermission: $permission Status: $isGranted")

                    }
                    when{
                        // A permission absent from the map reads as null, which counts as denied.
                        // For example, on SDK 30 with READ true and WRITE false,
                        // checkStoragePermission runs.
                        Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 -> {
                            if (result[Manifest.permission.READ_EXTERNAL_STORAGE] != true ||
                                result[Manifest.permission.WRITE_EXTERNAL_STORAGE] != true
                            ) {
                                owner.checkStoragePermission()
                            } else {
                                if(owner.activity is MainActivity){
                                    (owner.activity as MainActivity).logSessionEvent("photo_video_permission_allow")
                                }
                            }
                        }
                        // SDK 33 needs only READ_MEDIA_IMAGES, and other entries in the map do not
                        // affect the outcome.
                        Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU->{
                            if (result[Manifest.permission.READ_MEDIA_IMAGES] == true){
                                if(owner.activity is MainActivity){
                                    (owner.activity as MainActivity).logSessionEvent("photo_video_permission_allow")
                                }
                            }
                            else{
                                owner.checkStoragePermission()
                            }
                        }
                        Build.VERSION.SDK_INT >= 34 -> {
                            val camera = (result[Manifest.permission.CAMERA] == true)
                            // From SDK 34 the decision rests on READ_MEDIA_VISUAL_USER_SELECTED
                            // alone.
                            val photo = result[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true
                            if (photo) {
                                Log.i("checkingperm", "14 granted")
                                if(owner.activity is MainActivity){
                                    (owner.activity as MainActivity).logSessionEvent("photo_video_permission_allow")
                                }
                            } else {
                                Log.i("checkingperm", "14 deny")
                                owner.checkStoragePermission()
                            }
                        }
                        else -> {
                            owner.checkStoragePermission()
                        }
                    }
                }

                false -> {
                    result.forEach { (permission, isGranted) ->
                        Log.d("checkingperm", "YourPermission: $permission Status: $isGranted")
                    }
                    // Below Q, only a denied or absent WRITE_EXTERNAL_STORAGE triggers the check.
                    // On Q and later this kind does nothing beyond logging.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        if (result[Manifest.permission.WRITE_EXTERNAL_STORAGE] != true) {
                            owner.checkStoragePermission()
                        }
                    }
                }
            }
        }
    }
}
