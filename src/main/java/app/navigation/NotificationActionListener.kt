package app.navigation

import android.util.Log
import com.onesignal.inAppMessages.IInAppMessageClickEvent as b_2
import com.onesignal.inAppMessages.IInAppMessageClickListener as c_2

class NotificationActionListener : c_2 {
    override fun onClick(event: b_2) {
        // Logs the clicked action's url and actionId without acting on them.
        Log.i("ONE_SIGNAL_TAG", "${event.result.url} ${event.result.actionId}")
    }
}
