/*
 * Logs the ID field from a clicked notification's additional data, using a fixed default when the
 * key is missing.
 */
package app.navigation

import android.util.Log
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import org.json.JSONObject

class NotificationClickListener : INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val data: JSONObject? = event.notification.additionalData
        // If additionalData is null, the safe call makes the logged message end in null.
        Log.i("ONE_SIGNAL_TAG", "onClick: Notification ${data?.optString("ID", "ONESIGNAL_APP_ID_PLACEHOLDER")}")
    }
}
