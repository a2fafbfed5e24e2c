/*
 * Logs the URL and action id of each clicked OneSignal in-app message, with no other handling.
 */
package app.navigation

import android.util.Log
import com.onesignal.inAppMessages.IInAppMessageClickEvent
import com.onesignal.inAppMessages.IInAppMessageClickListener

class NotificationActionListener : IInAppMessageClickListener {
    override fun onClick(event: IInAppMessageClickEvent) {
        Log.i("ONE_SIGNAL_TAG", "${event.result.url} ${event.result.actionId}")
    }
}
