package app.navigation

import android.util.Log
import com.onesignal.notifications.INotificationClickEvent as g_2
import com.onesignal.notifications.INotificationClickListener as h_2
import org.json.JSONObject

class NotificationClickListener : h_2 {
    override fun onClick(event: g_2) {
        // additionalData may be null; the safe call then logs the text "null".
        val data: JSONObject? = event.notification.additionalData
        Log.i("ONE_SIGNAL_TAG", "onClick: Notification ${data?.optString("ID", "ONESIGNAL_APP_ID_PLACEHOLDER")}")
    }
}
