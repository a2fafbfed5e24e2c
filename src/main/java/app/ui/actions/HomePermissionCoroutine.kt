/*
 * After a short delay, asks for the permissions the home screen needs. When attached to
 * MainActivity without media access, it logs an event and calls requestBillingRefresh. On Android
 * 13 and later it then requests notification permission if that is missing.
 */
package app.ui.actions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.gardevex.funswap.presentation.ui.activities.MainActivity
import com.gardevex.funswap.presentation.ui.fragments.HomeFragment
import kotlinx.coroutines.delay
import app.ui2.DialogHostFragment
import app.ui2.requestBillingRefresh

class HomePermissionCoroutine(val f: HomeFragment) {

    suspend operator fun invoke() {
        // Waits 300 ms, so the activity and context are read only after that delay.
        delay(300)

        if (f.activity != null && f.activity is MainActivity) {
            if (!DialogHostFragment.checkMediaPermission(f)) {
                (f.activity as MainActivity).logSessionEvent("photo_video_permission_dialog_appear")
                DialogHostFragment.requestBillingRefresh(f)
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions just log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

            // Check if permission is already granted
            val context = f.context
            // A null context also leads to the request being launched.
            if (context == null || ContextCompat.checkSelfPermission(context, notificationPermission) != PackageManager.PERMISSION_GRANTED) {
                // Request permission
                f.notificationPermissionLauncher.launch(arrayOf(notificationPermission))
            } else {
                Log.d("PermissionCheck", "Notification permission already granted")
            }
        } else {
            Log.d("PermissionCheck", "Notification permission already granted")
        }
    }
}
